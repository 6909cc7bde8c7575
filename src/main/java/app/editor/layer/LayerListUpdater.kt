package app.editor.layer

import ixvelio.app.valvotec.screen.editor.main.LayerEditorActivity

class LayerListUpdater(private val activity: LayerEditorActivity) {
    suspend fun update() {
        activity.cacheStore.saveTemplate(
            backgrounds = activity.backgroundMenuItem,
            layerImages = activity.layerItems.map {
                it.copy(
                    transformInfo = activity.layerPreview.getLayerTransformInfo(it.layerId)
                )
            },
            aspectRatio = activity.aspectRatio
        )
    }
}
