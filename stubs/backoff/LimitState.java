// gRPC AtomicBackoff.State (residue).
package backoff;

public class LimitState {
	public long current;
	public AtomicLimit owner;
}
