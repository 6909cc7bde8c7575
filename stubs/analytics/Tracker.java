// Stand-in for Firebase Analytics' internal instance as the editor reaches it; events go to the FirebaseAnalytics stand-in.
package analytics;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class Tracker {
    private static final Tracker INSTANCE = new Tracker();

    public final Logger logger = new Logger();

    public static Tracker instance() {
        return INSTANCE;
    }

    public static final class Logger {
        public void logEvent(String origin, String name, Bundle params, boolean fromApp) {
            FirebaseAnalytics.getInstance(null).logEvent(name, params);
        }
    }
}
