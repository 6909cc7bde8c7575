// kotlinx JobSupport (residue).
package jobs;

import java.util.concurrent.CancellationException;

/**
 * Always gives a cancellation exception, even for an active job, where kotlinx throws.
 */
public abstract class JobImpl implements Job {
	public CancellationException getCancellationException() {
		return new CancellationException("Job was cancelled");
	}
}
