package ixvelio.app.valvotec.screen.editor.addtext

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentResultListener
import ixvelio.app.valvotec.screen.editor.common.LayerTransformInfo
import ixvelio.app.valvotec.screen.editor.common.TextItem
import ixvelio.app.valvotec.screen.editor.main.LayerEditorActivity
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuTextItem

/**
 * A fragment-result listener chosen by kind. Kind 2: the add-text dialog's TextItem ("data")
 * becomes a new text layer when first is null, else it replaces the text of the layer in first;
 * second is the editor. Kind 0 holds a session registration and listens to nothing.
 */
class AddTextResultListener(private val kind: Int, private val first: Any?, private val second: Any?) : FragmentResultListener {

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        if (kind != 2) return
        val activity = second as LayerEditorActivity
        val textItem = result.getParcelable<TextItem>("data") ?: return
        val layer = first as EditorMenuTextItem?
        if (layer == null) {
            // A new text box is four fifths of the canvas wide, centred.
            val width = activity.aspectRatio.width
            activity.addLayer(
                EditorMenuTextItem(
                    View.generateViewId(),
                    textItem,
                    LayerTransformInfo(imageWidth = width * 4 / 5, aspectWidth = width)
                )
            )
        } else {
            activity.updateLayer(layer, layer.copy(textItem = textItem), true)
        }
    }
}
