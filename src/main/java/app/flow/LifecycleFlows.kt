package app.flow

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/** The app's flow helpers. */
object LifecycleFlows {
    /** Hands each value of [flow] to [action] while [owner] is at least created. */
    @JvmStatic
    fun <T> collectWhenCreated(flow: Flow<T>, owner: LifecycleOwner, action: (T) -> Unit) {
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                flow.collect { action(it) }
            }
        }
    }
}
