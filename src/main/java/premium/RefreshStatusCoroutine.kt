/*
 * Keeps the premium view model's plan state current while this coroutine runs: a preference
 * listener calls refresh whenever IS_PREMIUM or SUBSCRIPTION_TYPE changes.
 */
package premium

import android.content.SharedPreferences
import cache.CacheStore
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

/** Refreshes the plan state whenever the premium status changes, while the view model lives. */
class RefreshStatusCoroutine(
    private val viewModel: PremiumViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val prefs = CacheStore.getPrefs()
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
            if (key == "IS_PREMIUM" || key == "SUBSCRIPTION_TYPE") viewModel.refresh()
        }
        prefs.registerOnSharedPreferenceChangeListener(listener)
        // Never resumed, so the coroutine waits here until cancelled; cancellation then
        // unregisters the listener, which the handler's reference also keeps reachable meanwhile.
        suspendCancellableCoroutine<Unit> { continuation ->
            continuation.invokeOnCancellation { prefs.unregisterOnSharedPreferenceChangeListener(listener) }
        }
    }
}
