// kotlinx EventLoop (residue): an unconfined task queue.
package jobs;

import java.util.ArrayDeque;

import dispatch.DispatchedTask;

public class TaskLoop {
	private final ArrayDeque<DispatchedTask> queue = new ArrayDeque<>();
	private int useCount;

	public boolean isUnconfinedLoopActive() {
		return useCount > 0;
	}

	public void dispatchUnconfined(DispatchedTask task) {
		queue.add(task);
	}

	public void incrementUseCount(boolean unconfined) {
		useCount++;
	}

	public void decrementUseCount(boolean unconfined) {
		useCount--;
	}

	/** Runs one queued task; false when none was queued. */
	public boolean processUnconfinedEvent() {
		DispatchedTask task = queue.poll();
		if (task == null) {
			return false;
		}
		task.run();
		return true;
	}
}
