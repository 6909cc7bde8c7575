package ixvelio.app.valvotec.screen.editor.main.menu.main

import android.view.View

import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyTouchHelper

/** Reorders the layer list as a row is dragged; [onDropped] runs when the row is let go. */
class DragCallback(
    private val controller: EditorMainMenuEpoxyController,
    private val onDropped: () -> Unit
) : EpoxyTouchHelper.DragCallbacks<EpoxyModel<*>>() {

    override fun isDragEnabledForModel(model: EpoxyModel<*>): Boolean = model is LayerModel

    override fun onModelMoved(fromPosition: Int, toPosition: Int, modelBeingMoved: EpoxyModel<*>, itemView: View) {
        controller.moveLayer(fromPosition, toPosition)
    }

    override fun onDragReleased(model: EpoxyModel<*>, itemView: View) {
        // Rebuilt so that the background row is last again if a layer was dropped below it.
        controller.requestModelBuild()
        onDropped()
    }
}
