// Stand-in for Compose's MonotonicFrameClock (library residue).
package app.flow

interface FrameClock {
    suspend fun <R> withFrame(onFrame: (Long) -> R): R
}
