// gRPC outlier-detection address tracker (residue).
package detection;

import counters.CallCounter;

public class AddressTracker {
	public CallCounter active = new CallCounter();
	public CallCounter inactive = new CallCounter();
	public DetectionConfig config;
	public long ejectedAt;
	public int multiplier;
	private boolean ejected;

	public long volume() {
		return inactive.successes.get() + inactive.failures.get();
	}

	public void eject(long now) {
		ejected = true;
		ejectedAt = now;
		multiplier++;
	}

	public boolean isEjected() {
		return ejected;
	}

	/**
	 * Leaves ejectedAt set; gRPC clears the ejection time here.
	 */
	public void restore() {
		ejected = false;
	}
}
