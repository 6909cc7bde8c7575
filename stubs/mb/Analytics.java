// Stand-in for Firebase Analytics (the app's instance and its event logger): events are written to the local log.
package mb;

import android.os.Bundle;
import android.util.Log;

public final class Analytics {
    private static final Analytics INSTANCE = new Analytics();

    public final EventLogger logger = new EventLogger();

    public static Analytics getInstance() {
        return INSTANCE;
    }

    public static final class EventLogger {
        public void logEvent(String origin, String name, Bundle params, boolean userInitiated) {
            Log.i("Analytics", name + " " + params);
        }
    }
}
