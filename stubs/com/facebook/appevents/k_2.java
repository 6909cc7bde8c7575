// Stands in for Facebook's AppEventsLoggerImpl, library residue: events are logged locally.
package com.facebook.appevents;

import android.os.Bundle;
import android.util.Log;

import java.util.UUID;

public class k_2 {
    public static final Companion c = new Companion();

    public k_2(String applicationId, String accessToken) {
    }

    public void d(Bundle parameters, String eventName) {
        Log.d("AppEvents", eventName + " " + parameters);
    }

    public void e(String eventName, Double valueToSum, Bundle parameters, boolean isImplicit, UUID sessionId) {
        Log.d("AppEvents", eventName + " " + valueToSum + " " + parameters);
    }

    public static final class Companion {
        /** The flush behaviour. */
        public j_2 o() {
            // Fixed to EXPLICIT_ONLY, whereas Facebook's SDK defaults to AUTO.
            return j_2.EXPLICIT_ONLY;
        }
    }
}
