// kotlinx DispatchedContinuation (residue).
package dispatch;

import coroutines.ContextElement;
import coroutines.Resumable;

import jobs.Dispatcher;

public abstract class DispatchedTask implements Resumable, Runnable {
	public Resumable continuation;
	public Dispatcher dispatcher;
	public Object state;
	public int resumeMode;
	public Object countOrElement;

	@Override
	public abstract ContextElement getContext();

	public void cancelCompletedResult(Object state, Throwable cause) {
	}

	public void handleFatalException(Throwable exception, Throwable finallyException) {
		throw new IllegalStateException("Fatal exception in coroutines machinery", exception);
	}

	@Override
	public void run() {
		// Resumes directly, without kotlinx's cancellation check or exception handling.
		continuation.resume(state);
	}
}
