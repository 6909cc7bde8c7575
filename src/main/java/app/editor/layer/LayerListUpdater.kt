/*
 * Saves the editor's state to the cache store. It stores the background item, the aspect ratio,
 * and each layer item copied with its live preview transform.
 */
package app.editor.layer

import ixvelio.app.valvotec.screen.editor.main.LayerEditorActivity

class LayerListUpdater(private val activity: LayerEditorActivity) {
    suspend fun update() {
        activity.cacheStore.saveTemplate(
            item = activity.backgroundMenuItem,
            items = ArrayList(activity.layerItems.mapNotNull {
                app.valvotec.util.LayerHelpers.copyOrNull(
                    it, transformInfo = activity.editorPreviewView.getLayerTransformInfo(it.layerId)
                )
            }),
            ratio = activity.aspectRatio
        )
    }
}
