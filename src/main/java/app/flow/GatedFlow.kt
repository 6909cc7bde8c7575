package app.flow

import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import ui.compose.Gate

/**
 * A [FrameClock] that holds frames back while [gate] is closed and hands them on to [upstream]
 * as soon as the gate is open.
 */
internal class GatedFlow(
    val upstream: FrameClock,
) : FrameClock {

    /** Controls whether frames are held back. */
    val gate: Gate = Gate()

    /**
     * Any caller that finds the gate closed suspends here. The frame itself always comes from
     * upstream.
     */
    override suspend fun <R> withFrame(onFrame: (Long) -> R): R {
        // Suspend while closed, proceed as soon as the gate is open.
        val isOpen = synchronized(gate.lock) { gate.isOpen }
        if (!isOpen) {
            // Under gate.lock the gate is checked again: opened meanwhile, the caller goes on at
            // once; else the continuation waits in gate.awaiters for the opener to resume it.
            suspendCancellableCoroutine<Unit> { continuation ->
                synchronized(gate.lock) {
                    if (gate.isOpen) continuation.resume(Unit) else gate.awaiters.add(continuation)
                }
                // A cancelled caller is removed from awaiters so it is not kept there.
                continuation.invokeOnCancellation {
                    synchronized(gate.lock) {
                        gate.awaiters.remove(continuation)
                    }
                }
            }
        }
        return upstream.withFrame(onFrame)
    }
}
