// Stand-in for the older Firebase Analytics KTX: Firebase.analytics logs locally.
package com.google.firebase.analytics.ktx

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase

val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics.getInstance(null)

/** Logs the event with the parameters [block] sets. */
inline fun FirebaseAnalytics.logEvent(name: String, block: ParametersBuilder.() -> Unit) {
    logEvent(name, ParametersBuilder().apply(block).bundle)
}

/** The parameters of one event. */
class ParametersBuilder {
    val bundle = android.os.Bundle()

    fun param(key: String, value: String) {
        bundle.putString(key, value)
    }
}
