package state

/** A loading step's state. */
abstract class LoadState

/** A failed loading step; its text is what the error dialog shows. */
abstract class LoadError(private val text: String) : LoadState() {
    override fun toString(): String = text
}
