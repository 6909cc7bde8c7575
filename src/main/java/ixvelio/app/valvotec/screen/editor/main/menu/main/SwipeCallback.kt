/*
 * Lets only LayerModel rows be swiped, so the background row cannot be. The swiped row's layer is
 * handed to the given function.
 */
package ixvelio.app.valvotec.screen.editor.main.menu.main

import android.view.View

import app.editor.menu.LayerItem

import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyTouchHelper

/** A layer row swiped away hands its layer to [onSwiped]. */
class SwipeCallback(
    private val onSwiped: (LayerItem) -> Unit
) : EpoxyTouchHelper.SwipeCallbacks<EpoxyModel<*>>() {

    override fun isSwipeEnabledForModel(model: EpoxyModel<*>): Boolean = model is LayerModel

    override fun onSwipeCompleted(model: EpoxyModel<*>, itemView: View, position: Int, direction: Int) {
        // The cast holds because only LayerModel rows can start a swipe.
        onSwiped((model as LayerModel).item)
    }
}
