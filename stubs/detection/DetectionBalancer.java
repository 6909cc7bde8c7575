// gRPC OutlierDetectionLoadBalancer (residue).
package detection;

import java.util.ArrayList;

public class DetectionBalancer {
	public long detectionTime;
	public Object clock;
	public final TrackerMap trackers = new TrackerMap();

	/** Trackers with at least the given call volume. */
	public static ArrayList candidates(TrackerMap trackers, Integer requestVolume) {
		ArrayList result = new ArrayList();
		for (AddressTracker tracker : trackers.map.values()) {
			if (tracker.volume() >= requestVolume) {
				result.add(tracker);
			}
		}
		return result;
	}
}
