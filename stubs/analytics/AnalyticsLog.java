// Stands for play-services-measurement log (residue): logs locally.
package analytics;

import android.util.Log;

public class AnalyticsLog {
	public final Channel debug = new Channel();

	public static class Channel {
		public void log(String message) {
			Log.d("Analytics", message);
		}

		public void logValue(Object value, String message) {
			Log.d("Analytics", message + ": " + value);
		}
	}
}
