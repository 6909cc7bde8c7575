/*
 * Applies a chosen background item to the editor's background layer. It can run as a coroutine
 * body, where invoke with a scope creates a fresh copy and then runs invokeSuspend. It can also
 * run through the no-argument invoke, which calls invokeSuspend on this instance with no
 * continuation. Either way the work is a single updateLayer call on the calling thread.
 */
package app.editor.layer;

import ixvelio.app.valvotec.screen.editor.main.LayerEditorActivity;
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuBackgroundItem;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class EditorBackgroundCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LayerEditorActivity activity;
    public final EditorMenuBackgroundItem item;

    public EditorBackgroundCoroutine(LayerEditorActivity activity, EditorMenuBackgroundItem item, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.item = item;
    }

    /** Built to apply at once through invoke(), outside a coroutine. */
    public EditorBackgroundCoroutine(LayerEditorActivity activity, EditorMenuBackgroundItem item) {
        this(activity, item, null);
    }

    /** Applies the item now, on the calling (main) thread. */
    public final Object invoke() {
        return invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        EditorBackgroundCoroutine editorBackgroundCoroutine = (EditorBackgroundCoroutine) create((CoroutineScope) obj, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        editorBackgroundCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies the activity and item into a new instance bound to the given continuation; the
        // scope argument is not kept.
        return new EditorBackgroundCoroutine(activity, item, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if a failed result is passed in; the no-argument invoke always passes Unit, so
        // it never fails here.
        ResultKt.throwOnFailure(obj);
        int noValue = LayerEditorActivity.NO_VALUE;
        LayerEditorActivity layerEditorActivity = activity;
        // Passes false for both flags, whereas EditorEventHandler passes true for both when it
        // applies a background item.
        layerEditorActivity.updateLayer(layerEditorActivity.getBackgroundMenuItem(), item, false, false);
        return Unit.INSTANCE;
    }
}
