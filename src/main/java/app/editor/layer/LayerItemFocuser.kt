/*
 * Selects one layer in the preview and opens the menu that matches its item kind. The menu is
 * filled with a copy of the item that carries the transform currently shown in the preview, so its
 * controls reflect on-screen position and size rather than the stored values.
 */
package app.editor.layer

import kotlinx.coroutines.delay
import ixvelio.app.valvotec.screen.editor.main.LayerEditorActivity
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuBackgroundItem
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuImageItem
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuTextItem

class LayerItemFocuser(
    private val animateFirst: Boolean,
    private val activity: LayerEditorActivity,
    private val layerId: Int,
) {
    suspend fun focus() {
        // When animateFirst is set, focusing waits 150 ms first.
        if (animateFirst)
            delay(150)

        // If the preview has no transform for this id, or the item is missing, or the copy yields
        // null, nothing is selected or shown.
        val transform = activity.editorPreviewView.getLayerTransformInfo(layerId) ?: return
        val uiState = activity.findLayerItemById(layerId)?.let { app.valvotec.util.LayerHelpers.copyOrNull(it, transformInfo = transform) } ?: return
        // Any earlier selection is cleared before this layer is selected.
        activity.editorPreviewView.resetSelection()
        activity.editorPreviewView.selectLayer(layerId)
        // There is no else branch, so an item of any other kind is selected in the preview but
        // opens no menu.
        when (uiState) {
            is EditorMenuBackgroundItem -> {
                activity.showMenu(
                    showBackgroundMenu = true
                )
                activity.binding.menuBackground.setItem(uiState)
                // Each menu is scrolled back to its top, if it has a scroll view, so it opens at
                // its start.
                activity.binding.menuBackground.scrollView?.scrollTo(0, 0)
            }

            is EditorMenuImageItem -> {
                activity.showMenu(
                    showImageMenu = true
                )
                activity.binding.menuImage.setItem(uiState)
                activity.binding.menuImage.scrollView?.scrollTo(0, 0)
            }

            is EditorMenuTextItem -> {
                activity.showMenu(
                    showTextMenu = true
                )
                activity.binding.menuText.setItem(uiState)
                activity.binding.menuText.scrollView?.scrollTo(0, 0)
            }
        }
    }
}
