// gRPC outlier-detection tracker map (residue).
package detection;

import java.util.LinkedHashMap;
import java.util.Map;

public class TrackerMap {
	public final Map<Object, AddressTracker> map = new LinkedHashMap<>();

	/** Percentage of trackers currently ejected. */
	public double ejectionPercentage() {
		if (map.isEmpty()) {
			return 0.0;
		}
		int ejected = 0;
		for (AddressTracker tracker : map.values()) {
			if (tracker.isEjected()) {
				ejected++;
			}
		}
		return ejected * 100.0 / map.size();
	}
}
