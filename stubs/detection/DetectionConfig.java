// gRPC OutlierDetectionLoadBalancerConfig (residue).
package detection;

import thresholds.ThresholdConfig;

public class DetectionConfig {
	public ThresholdConfig successRateConfig;
	public ThresholdConfig failureConfig;
	public Integer maxEjectionPercent;
	public Long baseEjectionTime;
	public Long maxEjectionTime;
}
