/*
 * Adds a stock photo as a new layer under a freshly generated view id. The title falls back to
 * "Unsplash" when the factory's title is blank. It returns without adding anything if the factory
 * returns null or the URI cannot be stored.
 */
package app.editor.layer

import android.view.View
import ixvelio.app.valvotec.data.editor.stock.StockPhotoItem
import ixvelio.app.valvotec.screen.editor.main.LayerEditorActivity

/**
 * Applies a stock photo to the layer editor as a new layer.
 */
internal class StockPhotoApplier(
    private val stockPhoto: StockPhotoItem,
    private val activity: LayerEditorActivity
) {
    suspend fun apply() {
        val photoItem = ImageLayerFactory.photoLayer(stockPhoto, activity.aspectRatio, View.generateViewId()) ?: return
        val originTitle = photoItem.title
        val newTitle: String? = if (originTitle.isBlank()) null else originTitle
        val resolvedTitle = newTitle ?: "Unsplash"
        // The layer that is added points at the cached copy, not at the URI the factory produced.
        val storedUri = activity.cacheStore.storeUri(photoItem.uri) ?: return
        activity.addLayer(
            photoItem.copy(uri = storedUri, title = resolvedTitle)
        )
    }
}
