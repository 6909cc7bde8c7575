// Stand-in for Firebase Analytics: events are written to the local log.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.internal.measurement.e1_2;

public final class FirebaseAnalytics {
    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    /** The event sink. */
    public final e1_2 a = new e1_2();

    /**
     * Ignores the context and always hands back the same instance.
     */
    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    public void logEvent(String name, Bundle params) {
        a.b(null, name, params, false);
    }

    public void setUserProperty(String name, String value) {
        a.c(new com.google.android.gms.internal.measurement.v0_2(a, null, name, value, false));
    }
}
