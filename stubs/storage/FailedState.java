// androidx.datastore Final state of a failed store (residue).
package storage;

public class FailedState {
	public final Throwable error;

	public FailedState(Throwable error) {
		this.error = error;
	}
}
