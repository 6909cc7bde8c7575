/*
 * Always hands an adapted HTTP call to a suspending caller: the last argument is taken as the
 * continuation, the call is enqueued with a resume callback, and the task's result is returned.
 */
package app.editor.support;

import coroutines.ResumableTask;

import dispatch.Interception;

import http.CallFactory;

import kit.Helpers;
import kit.SuspendTarget;

import suspension.CoroutineMarker;

public final class SuspendCall extends ServiceMethod {
    public final CallAdapter delegate;

    public SuspendCall(RequestFactory instance, CallFactory callFactory, Converter callback, CallAdapter adapter) {
        super(instance, callFactory, callback);

        this.delegate = adapter;
    }

    @Override
    public final Object callSuspend(HttpCall instance, Object[] args) {
        // A non-ApiCall adapter result or a non-SuspendTarget last argument throws
        // ClassCastException here, before the try.
        ApiCall call = (ApiCall) delegate.adapt(instance);
        SuspendTarget continuation = (SuspendTarget) args[args.length - 1];
        try {
            ResumableTask task = new ResumableTask(1, Interception.intercepted(continuation));
            task.onCancel(new CancelHandler(call, 0));
            call.enqueue(new ResumeCallback(task, 0));
            Object result = task.getResult();
            CoroutineMarker suspended = CoroutineMarker.COROUTINE_SUSPENDED;
            return result;
        } catch (Exception e) {
            return Helpers.suspendAndThrow(e, continuation);
        }
    }
}
