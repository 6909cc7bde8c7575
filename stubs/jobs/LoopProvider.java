// kotlinx ThreadLocalEventLoop (residue).
package jobs;

public final class LoopProvider {
	private static final ThreadLocal<TaskLoop> LOOP = ThreadLocal.withInitial(TaskLoop::new);

	public static TaskLoop current() {
		return LOOP.get();
	}
}
