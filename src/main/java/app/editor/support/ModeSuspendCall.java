/*
 * Turns an HTTP call into a service method result. Mode 0 returns the adapter's output directly;
 * any other mode enqueues the adapted call and hands its outcome to the suspending caller's
 * continuation.
 */
package app.editor.support;

import coroutines.ResumableTask;

import dispatch.Interception;

import http.CallFactory;

import kit.Helpers;
import kit.SuspendTarget;

import suspension.CoroutineMarker;

public final class ModeSuspendCall extends ServiceMethod {
    /**
     * Fixed at construction; only 0 is treated differently from the other values.
     */
    public final int mode;
    public final CallAdapter delegate;

    public ModeSuspendCall(RequestFactory instance, CallFactory callFactory, Converter callback, CallAdapter adapter, int mode) {
        super(instance, callFactory, callback);
        this.mode = mode;
        this.delegate = adapter;
    }

    @Override
    public final Object callSuspend(HttpCall instance, Object[] args) {
        int mode = this.mode;
        CallAdapter adapter = delegate;

        // mode 0 adapts the call directly, any other mode suspends until the call completes
        switch (mode) {
            case 0:
                return adapter.adapt(instance);
            default:
                ApiCall call = (ApiCall) adapter.adapt(instance);
                // The continuation is taken from the last argument. Empty args, a
                // non-SuspendTarget last element or a non-ApiCall adapter result throws here,
                // outside the try.
                SuspendTarget continuation = (SuspendTarget) args[args.length - 1];
                Object result;
                try {
                    ResumableTask task = new ResumableTask(1, Interception.intercepted(continuation));
                    // The cancel handler gets the call and is registered before enqueue.
                    // SuspendCall builds the same pair with 0 in place of 2.
                    task.onCancel(new CancelHandler(call, 2));
                    call.enqueue(new ResumeCallback(task, 2));
                    result = task.getResult();
                    CoroutineMarker suspended = CoroutineMarker.COROUTINE_SUSPENDED;
                } catch (Exception e) {
                    // Failures during setup or enqueue go to Helpers.suspendAndThrow along with
                    // the continuation, and its return value becomes the result.
                    result = Helpers.suspendAndThrow(e, continuation);
                }
                return result;
        }
    }
}
