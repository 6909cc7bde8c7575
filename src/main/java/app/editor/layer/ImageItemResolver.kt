package app.editor.layer

import ixvelio.app.valvotec.screen.editor.main.LayerEditorActivity
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuImageItem

/**
 * Resolves a source [EditorMenuImageItem] by storing its URI in the internal
 * cache store and returning a copy that points at the stored URI.
 */
internal class ImageItemResolver(
    private val activity: LayerEditorActivity,
    private val item: EditorMenuImageItem
) {
    suspend fun resolve(): EditorMenuImageItem? {
        val cacheStore = activity.cacheStore
        // Returns null when the URI cannot be cached; otherwise only the URI differs from the
        // source item.
        val newUri = cacheStore.storeUri(item.uri) ?: return null
        return item.copy(uri = newUri)
    }
}
