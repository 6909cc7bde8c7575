/*
 * Gives Java code the Firebase Analytics instance for the AppHelpers application.
 */
package analytics;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.valvotec.util.AppHelpers;

/** The app's analytics instance. */
public final class FirebaseLogUtil {
    /**
     * Private, so the class cannot be instantiated.
     */
    private FirebaseLogUtil() {
    }

    public static FirebaseAnalytics analytics() {
        return FirebaseAnalytics.getInstance(AppHelpers.getApplication());
    }
}
