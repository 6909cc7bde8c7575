// gRPC outlier-ejection algorithm (residue).
package detection;

public interface Algorithm {
}
