// Stands for the Firebase AnalyticsConnector used by Crashlytics (residue).
package crash;

import android.os.Bundle;

public interface EventConnector {
	void logEvent(String origin, Bundle params, String name);
}
