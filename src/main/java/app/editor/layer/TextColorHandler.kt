package app.editor.layer

import android.graphics.Color
import ixvelio.app.valvotec.screen.editor.main.LayerEditorActivity
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuTextItem

/** The text menu's colour pick: (item, "#RRGGBB") becomes the text colour, with an undo step. */
class TextColorHandler(private val activity: LayerEditorActivity) : callbacks.MenuOptionCallback {
    override fun invoke(first: Any?, second: Any?): Any? {
        // The layer as the preview holds it now, so its live transform is kept.
        val item = activity.findLayerItemById((first as EditorMenuTextItem).layerId) as? EditorMenuTextItem ?: first
        val textItem = item.textItem.copy(textColor = Color.parseColor(second as String))
        activity.updateLayer(item, item.copy(textItem = textItem))
        return Unit
    }
}
