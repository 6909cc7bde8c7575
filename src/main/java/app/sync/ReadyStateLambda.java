package app.sync;

/**
 * Two-argument suspend block that sets the controller's ready flag and then unlocks its
 * waiter.
 */
public final class ReadyStateLambda extends continuations.SuspendBlock implements kotlin.jvm.functions.Function2 {
    public final StateController controller;

    public ReadyStateLambda(StateController controller, coroutines.Resumable completion) {
        super(2, completion);
        this.controller = controller;
    }

    /**
     * Builds a fresh instance bound to the given completion and runs it once with Done as the
     * result. The return value is always Done.
     */
    @Override public final Object invoke(Object scope, Object completion) {
        ReadyStateLambda lambda = (ReadyStateLambda) create((async.TaskScope) scope, (coroutines.Resumable) completion);
        core.Done done = core.Done.INSTANCE;
        lambda.invokeSuspend(done);
        return done;
    }

    @Override public final coroutines.Resumable create(Object value, coroutines.Resumable completion) {
        return new ReadyStateLambda(controller, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        suspension.SuspendMarker marker = suspension.SuspendMarker.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        StateController controller = this.controller;
        // The flag is written before the waiter is unlocked, so anything reached from that call
        // already sees ready as true. Keep this order.
        controller.ready = true;
        controller.waiter.unlock(null);
        return core.Done.INSTANCE;
    }
}
