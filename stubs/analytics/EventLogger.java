// Stands for play-services-measurement event logger (residue): logs locally.
package analytics;

import android.os.Bundle;
import android.util.Log;

public class EventLogger {
	public void setProperty(long time, Object value, String origin, String name) {
		Log.d("Analytics", origin + " " + name + "=" + value);
	}

	public void logEvent(long time, Bundle params, String origin, String name) {
		Log.d("Analytics", origin + " " + name + " " + params);
	}
}
