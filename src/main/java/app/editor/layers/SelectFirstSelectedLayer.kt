/*
 * Waits 10 ms, then finds the first selected child in the preview's layer container and shows the
 * object menu and bounder for it; if none is selected, it does nothing.
 */
package app.editor.layers

import androidx.core.view.children
import kotlinx.coroutines.delay
import ixvelio.app.valvotec.screen.editor.main.preview.EditorPreviewView

class SelectFirstSelectedLayer(private val previewView: EditorPreviewView) {
    suspend operator fun invoke() {
        delay(10L)
        previewView.layerContainerView.children.firstOrNull { it.isSelected }?.let {
            previewView.showObjectMenu(it)
            previewView.showBounder(it)
        }
    }
}
