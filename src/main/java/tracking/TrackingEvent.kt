package tracking

import android.os.Bundle
import app.valvotec.util.AppHelpers
import com.google.firebase.analytics.FirebaseAnalytics

/** One analytics event: its name and parameters. */
class TrackingEvent(val name: String, val params: Bundle = Bundle()) {
    /** Logs the event to Firebase Analytics. */
    fun send() {
        FirebaseAnalytics.getInstance(AppHelpers.application).logEvent(name, params)
    }
}
