// Stand-in for the Firebase Analytics Kotlin accessor (Firebase.analytics), outlined by the shrinker.
package mb;

import com.google.firebase.analytics.FirebaseAnalytics;

import ixvelio.app.valvotec.ValvoTecApplication;

public final class a_2 {
    private a_2() {
    }

    public static FirebaseAnalytics a() {
        return FirebaseAnalytics.getInstance(ValvoTecApplication.appContext);
    }
}
