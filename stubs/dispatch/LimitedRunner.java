// kotlinx LimitedDispatcher (residue): a task queue run by a worker.
package dispatch;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public class LimitedRunner {
	public static final AtomicIntegerFieldUpdater RUNNING = AtomicIntegerFieldUpdater.newUpdater(LimitedRunner.class, "running");
	public volatile int running;
	public final ConcurrentLinkedQueue<Runnable> queue = new ConcurrentLinkedQueue<>();
	public Target target = new Target();

	public Runnable nextTask() {
		return queue.poll();
	}

	/** The dispatcher the worker hands back to. */
	public static class Target {
		public boolean shouldDispatch(LimitedRunner runner) {
			return false;
		}

		public void dispatch(LimitedRunner runner, Runnable worker) {
			worker.run();
		}
	}
}
