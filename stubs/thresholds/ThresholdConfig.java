// gRPC outlier-detection ejection settings (residue).
package thresholds;

public class ThresholdConfig {
	public Integer requestVolume;
	public Integer minHosts;
	public Integer threshold;
	public Integer enforcementPercent;
}
