/*
 * Packs many unrelated one-argument callbacks into one Function1 class. The kind picks the body,
 * and the three captured values are cast to whatever that body needs, so a kind paired with the
 * wrong values fails with ClassCastException. invoke handles graphics-layer updates, scroll steps,
 * bounded scroll requests, drawer semantics, back-stack restoring, fragment observation and packet
 * forwarding. Kinds 1 and 2 build disposable effects through createDisposableEffect. Kind 7, kind
 * 11 and every kind without its own case, including 6, go to handleError, which closes and drains
 * a channel, removes a pre-draw listener, or runs a callback and reports what it returns.
 */
package app.ui;

import android.os.Bundle;
import android.view.ViewTreeObserver;

import androidx.compose.foundation.lazy.layout.j0_2;
import androidx.fragment.app.i1_2;

import app.flow.DisposeHandle;
import app.flow.EffectScope;
import app.flow.ObservableState;
import app.flow.WritableState;

import app.nav.restore.Destination;
import app.nav.restore.DestinationNavigator;
import app.nav.restore.NavigationOptions;
import app.nav.restore.StackEntry;

import app.sync.ScrollSpec;
import app.sync.ScrollTarget;

import app.ui.compose.DrawerAction;
import app.ui.compose.EffectDisposer;
import app.ui.compose.StateChecks;

import channels.BufferedQueue;
import channels.ChannelCore;
import channels.ChannelMarkers;
import channels.FailedResult;



import app.valvotec.util.UiHelpers;

import common.ExecutionContext;

import concurrency.Job;
import concurrency.Scope;

import core.Done;

import drawer.DrawerPosition;
import drawer.DrawerStateHolder;

import effects.ResetOnDispose;

import event.EventHandler;

import fragments.FragmentNavHost;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import graphics.LayerScope;
import graphics.OriginValue;

import java.util.Map;
import java.util.concurrent.CancellationException;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import launcher.Launcher;

import messaging.ChannelHolder;

import packets.Packet;
import packets.PacketSlot;

import reflect.PropertyRef;

import semantics.ActionKey;
import semantics.ActionKeys;
import semantics.LabeledAction;
import semantics.PropertyKeys;
import semantics.SemanticsAccessors;
import semantics.SemanticsConfig;
import semantics.SemanticsReceiver;

import state.StateValue;

import support.SupportFunctions;

import text.TextBuilders;

public final class ScopedActionLambda extends Lambda implements Function1 {
    /**
     * What the three values mean depends entirely on kind, and the constructor stores them without
     * checks.
     */
    public final Object valueA;
    public final Object valueB;
    public final Object valueC;
    // selects which lambda body runs
    public final int kind;

    public ScopedActionLambda(Object valueA, Object valueB, Object valueC, int kind) {
        // Arity 1 for the Kotlin Lambda base, matching Function1.
        super(1);

        this.kind = kind;
        this.valueA = valueA;
        this.valueB = valueB;
        this.valueC = valueC;
    }

    @Override
    public final Object invoke(Object obj) {
        // Bodies that run only for their effect return this singleton as their result.
        Done unit = Done.INSTANCE;

        switch (kind) {
            case 0:
                LayerScope layer = (LayerScope) obj;
                Intrinsics.checkNotNullParameter(layer, "$this$graphicsLayer");

                // Kind 0: alpha follows valueA, and both scale axes read the single state in
                // valueB so scaling stays uniform. The pivot comes from valueC's packed origin.
                layer.alpha = ((Number) ((ObservableState) this.valueA).getValue()).floatValue();
                layer.scaleX = ((Number) ((ObservableState) this.valueB).getValue()).floatValue();
                layer.scaleY = ((Number) ((ObservableState) this.valueB).getValue()).floatValue();
                layer.transformOrigin = ((OriginValue) ((ObservableState) this.valueC).getValue()).packed;

                return unit;
            case 1:
                return createDisposableEffect((EffectScope) obj);
            case 2:
                return createDisposableEffect((EffectScope) obj);
            case 3:
                float newValue = ((Number) obj).floatValue();
                // Kind 3: the delta is negated unless the spec is reversed, and the consumed
                // amount is turned back by the same sign. Example: 10 with no reverse sends -10 to
                // scrollBy; if that consumes -4, f becomes 4, and since 4 < 10 the job is
                // cancelled.
                float absValue = ((ScrollSpec) this.valueA).reverseDirection ? 1.0F : -1.0F;
                float value = newValue * absValue;

                float f = ((ScrollTarget) this.valueB).scrollBy(value) * absValue;

                // The sizes are compared, so a shortfall in either direction cancels the job, and
                // the message carries both amounts.
                if (Math.abs(f) < Math.abs(newValue)) {
                    Job job = (Job) this.valueC;
                    CancellationException exception = new CancellationException(
                            "Scroll animation cancelled because scroll was not consumed (" + f + " < " + newValue + ")");
                    exception.initCause(null);
                    job.cancel(exception);
                }

                return unit;
            case 4:
                boolean bl = false;
                // Kind 4: the index must lie in [0, valueA.g()). For example, if g() returns 5,
                // index 5 throws and index 4 launches the scroll task in the scope from valueB.
                int index = ((Number) obj).intValue();

                if (index >= 0 && index < ((androidx.compose.foundation.lazy.layout.s_2) this.valueA).g())
                    bl = true;

                if (!bl) {
                    throw new IllegalArgumentException(
                            TextBuilders.start("Can't scroll to index ", index, ", it is out of bounds [0, ")
                                    .append(((androidx.compose.foundation.lazy.layout.s_2) this.valueA).g()).append(')')
                                    .toString().toString());
                }

                Scope scope = (Scope) this.valueB;
                j0_2 scrollTask = new j0_2((androidx.compose.foundation.lazy.layout.f0_2) this.valueC, index, null);

                Launcher.launch(scope, null, 0, scrollTask, 3);

                // TRUE is returned right after the launch, without waiting for the scroll to
                // finish.
                return Boolean.TRUE;
            case 5:
                SemanticsReceiver semantics = (SemanticsReceiver) obj;

                Intrinsics.checkNotNullParameter(semantics, "$this$semantics");

                String toggleButtonDescription = (String) this.valueA;
                PropertyRef[] properties = SemanticsAccessors.properties;
                Intrinsics.checkNotNullParameter(toggleButtonDescription, "<set-?>");
                // Kind 5: the description from valueA is always set, and a null one fails the
                // check above.
                PropertyKeys.descriptionKey.setValue(semantics, SemanticsAccessors.properties[2], toggleButtonDescription);

                DrawerStateHolder drawerState = (DrawerStateHolder) this.valueB;

                // A dismiss action is offered only while the drawer is open, so a closed drawer
                // exposes none.
                if ((DrawerPosition) drawerState.swipeState.getCurrentValue() == DrawerPosition.Open) {
                    DrawerAction toggleAction = new DrawerAction(3, drawerState, (Scope) this.valueC);
                    ActionKey key = ActionKeys.dismiss;

                    LabeledAction labeledAction = new LabeledAction(null, toggleAction);
                    ((SemanticsConfig) semantics).set(key, labeledAction);
                }

                return unit;
            case 7:
                handleError((Throwable) obj);
                return unit;
            case 8:
                StackEntry entry = (StackEntry) obj;

                Intrinsics.checkNotNullParameter(entry, "backStackEntry");
                Destination destination = entry.destination;

                // The field is already typed Destination, so this test drops only a null
                // destination.
                if (!(destination instanceof Destination))
                    destination = null;

                if (destination != null) {
                    DestinationNavigator navigator = (DestinationNavigator) this.valueA;

                    Bundle bundle = entry.getArguments();
                    NavigationOptions navOptions = (NavigationOptions) this.valueB;

                    android.support.v4.media.session.a_2.x(this.valueC);

                    // A null result from navigate drops the entry, and the same destination keeps
                    // the existing entry. A different destination gets a fresh entry built from
                    // it, with the old arguments merged in.
                    Destination primaryDestination = navigator.navigate(destination, bundle, navOptions);

                    if (primaryDestination == null)
                        return null;

                    if (!Intrinsics.areEqual(primaryDestination, destination))
                        return navigator.getState().createEntry(primaryDestination, primaryDestination.mergeArgs(entry.getArguments()));
                    else
                        return entry;
                }

                return null;
            case 9:
                // Kind 9: nothing happens for a null argument.
                if ((androidx.lifecycle.a0_2) obj != null) {
                    FragmentNavHost host = (FragmentNavHost) this.valueA;
                    Iterable iterable = (Iterable) host.getTrackedIds();
                    androidx.fragment.app.z_2 fragment = (androidx.fragment.app.z_2) this.valueB;

                    // only observe fragments that are not tracked yet
                    if (!CollectionsKt.contains(iterable, fragment.A)) {
                        i1_2 fragmentManager = fragment.s();
                        fragmentManager.c();
                        androidx.lifecycle.c0_2 lifecycleRegistry = fragmentManager.f;

                        // The observer that observerFactory builds for the entry in valueC is
                        // added only when this comparison shows at least CREATED; otherwise the
                        // fragment stays unobserved.
                        if (lifecycleRegistry.d.compareTo(androidx.lifecycle.p_2.CREATED) >= 0)
                            lifecycleRegistry.a((androidx.lifecycle.z_2) host.observerFactory.invoke((StackEntry) this.valueC));
                    }
                }

                return unit;
            case 10:
                Packet packet = (Packet) obj;

                return androidx.appcompat.app.c_2.h((androidx.appcompat.app.c_2) this.valueA, packet, (PacketSlot) this.valueB, (PacketSlot) this.valueC);
            case 11:
                handleError((Throwable) obj);
                return unit;
            default:
                handleError((Throwable) obj);
                return unit;
        }
    }

    public final void handleError(Throwable cause) {
        switch (kind) {
            // Kind 7: the callback in valueA receives the cause before the channel is closed with
            // that same cause.
            case 7:
                ((Function1) this.valueA).invoke(cause);

                Done delivered;
                ChannelHolder channel = (ChannelHolder) this.valueB;

                ((ChannelCore) channel.channel).close(cause);

                // hand every element still queued to the undelivered-element callback
                do {
                    // Draining stops at the first FailedResult or null, so only elements queued at
                    // that point reach the callback in valueC, each paired with the same cause.
                    Object receive = ((ChannelCore) channel.channel).tryReceive();
                    if (receive instanceof FailedResult)
                        receive = null;

                    if (receive == null)
                        delivered = null;
                    else {
                        ((Function2) this.valueC).invoke(receive, cause);
                        delivered = Done.INSTANCE;
                    }
                } while (delivered != null);

                return;
            case 11:
                q5Branch:
                {
                    sizing.ViewSizeSource viewTreeObserver = (sizing.ViewSizeSource) this.valueA;
                    ViewTreeObserver observer = (ViewTreeObserver) this.valueB;

                    viewTreeObserver.getClass();

                    // Methods on a ViewTreeObserver that is no longer alive throw
                    // IllegalStateException, so a dead captured observer is bypassed in favour of
                    // the view's current one.
                    if (observer.isAlive())
                        observer.removeOnPreDrawListener((sizing.PreDrawCallback) this.valueC);
                    else
                        viewTreeObserver.view.getViewTreeObserver().removeOnPreDrawListener((sizing.PreDrawCallback) this.valueC);
                }

                return;
            case 12:
                if (this.valueA != ChannelMarkers.NO_ELEMENT) {
                    Function1 handler = ((BufferedQueue) this.valueB).onUndelivered;
                    android.support.v4.media.session.a_2.x(this.valueC);
                    throw null;
                }

                return;
            default:
                // Reached for kind 6 and kinds beyond those handled above. valueA is called with
                // valueB through callCatching, and a non-null result goes, with the context in
                // valueC, to the coroutine exception handler.
                Function1 callback = (Function1) this.valueA;
                ExecutionContext sink = (ExecutionContext) this.valueC;

                androidx.fragment.app.w_2 result = SupportFunctions.callCatching(callback, this.valueB, null);

                if (result != null) {
                    UiHelpers.handleCoroutineException(sink, result);
                }

                return;
        }
    }

    /**
     * Kind 1 wraps the state, map and handler from the three values in an EffectDisposer; every
     * other kind, which is kind 2 from invoke, takes the default branch.
     */
    public final DisposeHandle createDisposableEffect(EffectScope $this$DisposableEffect) {
        Intrinsics.checkNotNullParameter($this$DisposableEffect, "$this$DisposableEffect");
        StateValue state;

        switch (kind) {
            default:
                // When the state in valueB is active, valueA, which may be null, is stored into
                // valueC after b() is called on it; a ResetOnDispose over valueC is returned
                // either way.
                if (StateChecks.isActive((StateValue) this.valueB)) {
                    state = (StateValue) this.valueC;
                    androidx.compose.foundation.lazy.layout.x_2 value = (androidx.compose.foundation.lazy.layout.x_2) this.valueA;

                    if (value != null)
                        value.b();
                    else
                        value = null;

                    ((WritableState) state).set(value);
                }

                state = (StateValue) this.valueC;

                return new ResetOnDispose(state, 1);
            case 1:
                state = (StateValue) this.valueA;
                Map map = (Map) this.valueB;
                EventHandler eventHandler = (EventHandler) this.valueC;

                return new EffectDisposer(state, map, eventHandler, 0);
        }
    }
}
