// Stand-in for Firebase Sessions' SessionInitiator (its activity lifecycle callbacks do nothing).
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import ae.l_2;
import app.sessions.n_2;
import ci.y_2;
import sb.c_2;
import tl.a_2;

public class wn0 {
    /** Activity lifecycle callbacks. */
    public final Object i = new Application.ActivityLifecycleCallbacks() {
        public void onActivityCreated(Activity activity, Bundle state) {
        }

        public void onActivityStarted(Activity activity) {
        }

        // Empty here, unlike Firebase Sessions, which marks the app foregrounded and may start a
        // session.
        public void onActivityResumed(Activity activity) {
        }

        public void onActivityPaused(Activity activity) {
        }

        public void onActivityStopped(Activity activity) {
        }

        public void onActivitySaveInstanceState(Activity activity, Bundle state) {
        }

        public void onActivityDestroyed(Activity activity) {
        }
    };

    public wn0(a_2 timeProvider, y_2 dispatcher, n_2 listener, l_2 settings, c_2 generator) {
    }
}
