/*
 * A suspend block for two-argument callers that returns the stored premium flag, boxed as a
 * Boolean, without suspending. Each invoke creates a new instance around the given completion and
 * runs the body directly.
 */
package ixvelio.app.valvotec.util;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** Suspend block that answers whether the user is premium. */
public final class PremiumStatusCheck extends SuspendLambda implements Function2<Object, Object, Object> {
    public PremiumStatusCheck(Continuation completion) {
        super(2, completion);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new PremiumStatusCheck(completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((PremiumStatusCheck) create(scope, (Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failure passed in as the result is rethrown before the flag is read.
        ResultKt.throwOnFailure(result);
        return Boolean.valueOf(PremiumChecks.isPremiumUser());
    }
}
