// kotlinx CoroutineDispatcher (residue): runs tasks on the calling thread.
package jobs;

import coroutines.ExecutionContext;

public class Dispatcher {
	public boolean isDispatchNeeded(ExecutionContext context) {
		return false;
	}

	public void dispatch(ExecutionContext context, Runnable task) {
		task.run();
	}
}
