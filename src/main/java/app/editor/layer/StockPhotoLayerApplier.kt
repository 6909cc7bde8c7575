/*
 * Replaces the content of an existing layer with a stock photo, reusing that layer's id so that
 * updateLayer targets the same layer. It returns without changes if the factory gives null or
 * storing the URI fails.
 */
package app.editor.layer

import ixvelio.app.valvotec.data.editor.stock.StockPhotoItem
import ixvelio.app.valvotec.screen.editor.main.LayerEditorActivity
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuImageItem

/**
 * Applies a stock photo to an already-added layer.
 */
internal class StockPhotoLayerApplier(
    private val stockPhoto: StockPhotoItem,
    private val activity: LayerEditorActivity,
    private val item: EditorMenuImageItem
) {
    suspend fun apply() {
        val photoItem = ImageLayerFactory.photoLayer(stockPhoto, activity.aspectRatio, item.layerId) ?: return
        val newUri = activity.cacheStore.storeUri(photoItem.uri) ?: return
        val originTitle = photoItem.title
        val newTitle: String? = if (originTitle.isBlank()) null else originTitle

        // The copy keeps the layer's transform. It clears the background-removed and graphic flags
        // and nulls originalUri, so none of the old content's state carries over to the photo.
        val newItem = item.copy(
            uri = newUri,
            title = newTitle ?: "Unsplash",
            transformInfo = item.transformInfo,
            isBackgroundRemoved = false,
            isGraphic = false,
            originalUri = null
        )
        activity.updateLayer(item, newItem, true)
    }
}
