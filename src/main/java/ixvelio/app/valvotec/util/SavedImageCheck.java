package ixvelio.app.valvotec.util;

import app.ads.manager.AdManager;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Whether a save may go ahead without the download gate: true for a premium user, or when no ad
 * is due for the layer editor's saves.
 */
public final class SavedImageCheck extends SuspendLambda implements Function2<Object, Object, Object> {

    public SavedImageCheck(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SavedImageCheck(continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SavedImageCheck) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        return PremiumChecks.isPremiumUser() || !AdManager.INSTANCE.canShowAd("layer_editor");
    }
}
