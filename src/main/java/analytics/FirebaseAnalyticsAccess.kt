/*
 * Gets the Firebase Analytics instance for the application context.
 */
package analytics

import appcontext.appContext
import com.google.firebase.analytics.FirebaseAnalytics

fun firebaseAnalytics(): FirebaseAnalytics = FirebaseAnalytics.getInstance(appContext())
