/*
 * Resumes a continuation with a result, either by dispatching it, by queueing it on the current
 * thread's unconfined loop, or by running it inline. Only DispatchedTask completions take this
 * path; any other completion is resumed directly. The inline path holds a use count on the
 * thread's TaskLoop and checks the job for cancellation. It then swaps the thread context around
 * the resume and drains the queued unconfined tasks.
 */
package dispatch;

import core.Outcome;

import coroutines.CommonUtils;
import coroutines.ExecutionContext;
import coroutines.Resumable;

import kotlin.jvm.functions.Function1;

import java.util.concurrent.CancellationException;

import jobs.CancellableResult;
import jobs.Dispatcher;
import jobs.FailedResult;
import jobs.Job;
import jobs.JobImpl;
import jobs.LoopProvider;
import jobs.TaskLoop;
import jobs.UndispatchedTask;

import keys.ContextKeys;

import symbols.Marker;

public abstract class ResumeUtils {
    public static final Marker UNDEFINED = new Marker("UNDEFINED", 3);
    public static final Marker REUSABLE_CLAIMED = new Marker("REUSABLE_CLAIMED", 3);

    public static final void resumeWith(Resumable completion, Object result, Function1 onCancellation) {
        if (completion instanceof DispatchedTask) {
            DispatchedTask dispatched = (DispatchedTask) completion;
            Throwable failure = Outcome.exceptionOrNull(result);
            Object state;
            // Success without an onCancellation callback keeps the raw result; with one, it is
            // wrapped in CancellableResult. A failure becomes a FailedResult.
            if (failure == null) {
                if (onCancellation == null) {
                    state = result;
                } else {
                    state = new CancellableResult(result, onCancellation);
                }
            } else {
                state = new FailedResult(failure, false);
            }
            Resumable continuation = dispatched.continuation;
            ExecutionContext context = dispatched.getContext();
            Dispatcher dispatcher = dispatched.dispatcher;
            // When the dispatcher wants to run elsewhere, the state and resume mode 1 are stored
            // on the task before dispatch, so the task has them when it runs.
            if (dispatcher.isDispatchNeeded(context)) {
                dispatched.state = state;
                dispatched.resumeMode = 1;
                dispatcher.dispatch(dispatched.getContext(), dispatched);
                return;
            }
            TaskLoop loop = LoopProvider.current();
            // When an unconfined loop is already running on this thread, the task is queued on it
            // instead of running now.
            if (loop.isUnconfinedLoopActive()) {
                dispatched.state = state;
                dispatched.resumeMode = 1;
                loop.dispatchUnconfined(dispatched);
                return;
            }
            loop.incrementUseCount(true);
            try {
                Job job = (Job) dispatched.getContext().get(ContextKeys.JOB);
                boolean cancelled = false;
                // A job that is no longer active turns the resume into a failure with its
                // CancellationException, and the original result is never passed on.
                if (job != null && !job.isActive()) {
                    CancellationException cancellationException = ((JobImpl) job).getCancellationException();
                    dispatched.cancelCompletedResult(state, cancellationException);
                    dispatched.resume(kotlin.ResultKt.createFailure(cancellationException));
                    cancelled = true;
                }
                if (!cancelled) {
                    Object countOrElement = dispatched.countOrElement;
                    ExecutionContext context2 = continuation.getContext();
                    Object oldValue = ThreadContextUtils.updateThreadContext(context2, countOrElement);
                    UndispatchedTask undispatched = oldValue != ThreadContextUtils.NO_THREAD_ELEMENTS
                            ? CommonUtils.updateUndispatchedCompletion(continuation, context2, oldValue) : null;
                    try {
                        continuation.resume(result);
                    } finally {
                        // The old context is restored only when there is no undispatched
                        // completion or when its clearThreadContext() returns true.
                        if (undispatched == null || undispatched.clearThreadContext()) {
                            ThreadContextUtils.restoreThreadContext(context2, oldValue);
                        }
                    }
                }
                // Drain the queued unconfined tasks
                do {
                } while (loop.processUnconfinedEvent());
            } catch (Throwable th) {
                // Throwables from the resume or the draining go to handleFatalException. If that
                // also throws, the use count is released before the rethrow; otherwise it is
                // released after the catch.
                try {
                    dispatched.handleFatalException(th, null);
                } catch (Throwable fatal) {
                    loop.decrementUseCount(true);
                    throw fatal;
                }
            }
            loop.decrementUseCount(true);
            return;
        }
        completion.resume(result);
    }
}
