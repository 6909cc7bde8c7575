/*
 * Coroutine body that brings the editor's layers to the front. invoke makes a fresh copy bound to
 * the given continuation through create and runs invokeSuspend on it immediately. That call
 * rethrows a failed result passed in and otherwise calls bringLayersToFront once.
 */
package app.editor.layer;

import ixvelio.app.valvotec.screen.editor.main.LayerEditorActivity;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ResetEditorCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LayerEditorActivity activity;

    public ResetEditorCoroutine(LayerEditorActivity layerEditorActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = layerEditorActivity;
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        ResetEditorCoroutine resetEditorCoroutine = (ResetEditorCoroutine) create((CoroutineScope) obj, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        resetEditorCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is discarded; only the activity is carried over.
        return new ResetEditorCoroutine(activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        int noValue = LayerEditorActivity.NO_VALUE;
        activity.bringLayersToFront();
        return Unit.INSTANCE;
    }
}
