/*
 * Replaces the content of an existing layer with a graphic shape while keeping its layer id and
 * transform. The factory builds the shape layer, its URI is copied into the cache store, and the
 * stored URI goes into a copy of the item passed to updateLayer. If storing fails, it returns
 * without changing anything.
 */
package app.editor.layer

import ixvelio.app.valvotec.data.editor.ImageGraphicShape
import ixvelio.app.valvotec.screen.editor.main.LayerEditorActivity
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuImageItem

/**
 * Applies a graphic shape replacement to an already-added layer.
 */
internal class GraphicShapeApplier(
    private val shape: ImageGraphicShape,
    private val activity: LayerEditorActivity,
    private val item: EditorMenuImageItem
) {
    suspend fun apply() {
        val photoItem = ImageLayerFactory.graphicLayer(shape, activity.aspectRatio, item.layerId)
        val newUri = activity.cacheStore.storeUri(photoItem.uri) ?: return
        val originTitle = photoItem.title
        // A blank factory title becomes null here, so the "Graphic" fallback is used.
        val newTitle: String? = if (originTitle.isBlank()) null else originTitle
        val newItem = item.copy(
            uri = newUri,
            title = newTitle ?: "Graphic",
            transformInfo = item.transformInfo,
            isBackgroundRemoved = false,
            isGraphic = true
        )
        activity.updateLayer(item, newItem, true)
    }
}
