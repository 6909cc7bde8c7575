package lifecycleflow

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/** Collects the flow into the action while the owner is at least in the given state. */
fun <T> collectWithLifecycle(flow: Flow<T>, owner: LifecycleOwner, state: Lifecycle.State, action: (T) -> Any?): Job =
    owner.lifecycleScope.launch {
        owner.repeatOnLifecycle(state) {
            flow.collect { action(it) }
        }
    }
