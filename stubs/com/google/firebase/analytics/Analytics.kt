// Stand-in for Firebase Analytics KTX: Firebase.analytics logs locally.
package com.google.firebase.analytics

import com.google.firebase.Firebase

val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics.getInstance(null)
