// gRPC TimeProvider (residue).
package timing;

public interface TimeSource {
	long currentNanos();
}
