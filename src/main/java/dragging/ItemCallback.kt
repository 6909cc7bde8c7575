package dragging

import callbacks.ActionCallback

/** Tells the owner's callback that a dragged row was dropped. */
class ItemCallback(private val kind: Int, private val callback: ActionCallback) : () -> Unit {
    override fun invoke() {
        callback.invoke()
    }
}
