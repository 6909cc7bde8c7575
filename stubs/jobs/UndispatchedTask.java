// kotlinx UndispatchedCoroutine (residue).
package jobs;

public class UndispatchedTask {
	public boolean clearThreadContext() {
		return true;
	}
}
