/*
 * Holds actions until the owner is resumed, then runs them first in, first out. The queue observes
 * the owner from construction, so onResume runs whatever piled up in the meantime.
 */
package ixvelio.app.valvotec.screen.picker

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import pending.PendingAction

/** Runs queued actions once their screen is resumed, in the order they came. */
class PendingActionQueue(private val owner: LifecycleOwner) : DefaultLifecycleObserver {
    private val actions = ArrayDeque<PendingAction>()

    init {
        owner.lifecycle.addObserver(this)
    }

    fun enqueue(action: PendingAction) {
        actions.addLast(action)
        // If the owner is already resumed, the queue is run at once; an action queued from inside
        // another action still runs after those queued earlier.
        if (owner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) runAll()
    }

    override fun onResume(owner: LifecycleOwner) = runAll()

    private fun runAll() {
        while (actions.isNotEmpty()) actions.removeFirst().action.invoke()
    }
}
