// gRPC outlier-detection call counter (residue).
package counters;

import java.util.concurrent.atomic.AtomicLong;

public class CallCounter {
	public final AtomicLong successes = new AtomicLong();
	public final AtomicLong failures = new AtomicLong();

	public void reset() {
		successes.set(0);
		failures.set(0);
	}
}
