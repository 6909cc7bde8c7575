package swiping

import app.editor.menu.LayerItem

import callbacks.ViewCallback

/** Hands the layer of a swiped-away row to the owner's callback. */
class SwipeAdapter(private val kind: Int, private val callback: ViewCallback) : (LayerItem) -> Unit {
    override fun invoke(item: LayerItem) {
        callback.invoke(item)
    }
}
