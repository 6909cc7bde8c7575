// gRPC success-rate or failure-percentage algorithm (residue).
package detection;

public class DetectionAlgorithm implements Algorithm {
	public final DetectionConfig config;
	public final int kind;

	public DetectionAlgorithm(DetectionConfig config, int kind) {
		this.config = config;
		this.kind = kind;
	}
}
