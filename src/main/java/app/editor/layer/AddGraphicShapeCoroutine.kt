package app.editor.layer

import android.view.View
import ixvelio.app.valvotec.data.editor.ImageGraphicShape
import ixvelio.app.valvotec.screen.editor.main.LayerEditorActivity

/** Adds a graphic shape as a new layer, its image cached first; blank titles become "Graphic". */
class AddGraphicShapeCoroutine(
    private val shape: ImageGraphicShape,
    private val activity: LayerEditorActivity
) {
    suspend operator fun invoke() {
        val item = ImageLayerFactory.graphicLayer(shape, activity.aspectRatio, View.generateViewId())
        val storedUri = activity.cacheStore.storeUri(item.uri) ?: return
        activity.addLayer(item.copy(uri = storedUri, title = item.title.ifBlank { "Graphic" }))
    }
}
