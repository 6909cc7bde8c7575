package app.editor.layer

import android.view.View
import app.editor.layers.LayerActionClickListener
import app.editor.menu.LayerItem
import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.screen.editor.main.LayerEditorActivity
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuImageItem
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuTextItem
import ixvelio.app.valvotec.screen.editor.main.model.LayerOutline
import ixvelio.app.valvotec.screen.editor.main.model.LayerShadow
import layeraction.LayerEffectType

/**
 * The editor's layer menu callbacks, by kind: 0 and 7 an option of the image or text menu, 1 the
 * image menu's colour, 2 the preview's "more" icon, 3 a row of the layer list (its eye passes the
 * layer with visibility already flipped), 4 the outline editor, 5 a single tap on the preview, 6
 * the shadow editor.
 */
class LayerMenuHandler(private val activity: LayerEditorActivity, private val kind: Int) :
    callback.LayerEventListener, callbacks.MenuOptionCallback {

    /** Kinds 0, 1, 3 and 7: (view, item) for an option or a row, (item, "#RRGGBB") for a colour. */
    override fun invoke(first: Any?, second: Any?): Any? {
        if (kind == 3) {
            val item = second as LayerItem
            if ((first as View).id == R.id.ic_eye) activity.toggleLayerVisibility(item) else activity.focusLayer(item.layerId, false)
        } else if (kind == 1) {
            // The layer as the preview holds it now, so its live transform is kept.
            val item = activity.findLayerItemById((first as EditorMenuImageItem).layerId) as? EditorMenuImageItem ?: first
            activity.updateLayer(item, item.copy(color = second as String))
        } else if (kind == 7 && (first as View).id in intArrayOf(R.id.option_edit_text, R.id.option_style, R.id.option_alignment)) {
            // The text menu's edit, style and alignment options open the text dialog on the layer as
            // the preview holds it now, so a move since it was focused is kept.
            val item = activity.findLayerItemById((second as EditorMenuTextItem).layerId) as? EditorMenuTextItem ?: second
            activity.showAddTextDialog(item)
        } else {
            activity.handleLayerOption(first as View, second as LayerItem)
        }
        return Unit
    }

    /** Kinds 2 and 5: a layer of the preview by its id and view (none for a tap on no layer). */
    override fun invoke(layerId: Int, view: View?) {
        if (kind == 2) {
            val preview = activity.editorPreviewView
            val target = preview.layerContainerView.findViewById<View>(layerId) ?: return
            LayerActionClickListener(preview, target, 1)(view ?: return)
        } else if (view == null) {
            activity.resetToMainMenu()
        } else {
            activity.focusLayer(layerId, false)
        }
    }

    override fun onShadowChanged(item: LayerItem, shadow: LayerShadow) {
        activity.updateLayerProperties(item.layerId, shadow = shadow)?.let {
            activity.pushLayerChange(it.first, it.second, LayerEffectType.SHADOW)
        }
    }

    override fun onOutlineChanged(item: LayerItem, outline: LayerOutline) {
        activity.updateLayerProperties(item.layerId, outline = outline)?.let {
            activity.pushLayerChange(it.first, it.second, LayerEffectType.OUTLINE)
        }
    }
}
