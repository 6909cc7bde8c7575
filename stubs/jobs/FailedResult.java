// kotlinx CompletedExceptionally (residue).
package jobs;

/**
 * handled cannot later be set, unlike kotlinx, which can mark it handled.
 */
public final class FailedResult {
	public final Throwable cause;
	public final boolean handled;

	public FailedResult(Throwable cause, boolean handled) {
		this.cause = cause;
		this.handled = handled;
	}
}
