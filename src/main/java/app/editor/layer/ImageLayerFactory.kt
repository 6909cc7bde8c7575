package app.editor.layer

import androidx.core.net.toUri
import ixvelio.app.valvotec.data.editor.ImageGraphicShape
import ixvelio.app.valvotec.data.editor.stock.StockPhotoItem
import ixvelio.app.valvotec.data.template.AspectRatio
import ixvelio.app.valvotec.data.template.Concept
import ixvelio.app.valvotec.screen.editor.common.LayerTransformInfo
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuImageItem
import kotlin.math.min

/** Factories of image layers: a new layer is centred and fits in half the canvas. */
object ImageLayerFactory {
    /** A graphic layer of [shape], sized for the canvas. */
    @JvmStatic
    fun graphicLayer(shape: ImageGraphicShape, ratio: AspectRatio, layerId: Int) = EditorMenuImageItem(
        uri = shape.getResizePath(ratio.width, ratio.height).toUri(),
        title = shape.name.orEmpty(),
        layerId = layerId,
        transformInfo = fitted(shape.width, shape.height, ratio),
        isGraphic = true
    )

    /** A photo layer of [photo]; null when the photo has no url. */
    @JvmStatic
    fun photoLayer(photo: StockPhotoItem, ratio: AspectRatio, layerId: Int): EditorMenuImageItem? {
        if (photo.url.isBlank()) return null
        return EditorMenuImageItem(
            uri = photo.url.toUri(),
            title = photo.description.orEmpty(),
            layerId = layerId,
            transformInfo = fitted(photo.width, photo.height, ratio)
        )
    }

    @JvmStatic
    fun conceptLayer(concept: Concept, ratio: AspectRatio, layerId: Int) = EditorMenuImageItem.create(concept, ratio, layerId)

    private fun fitted(width: Int, height: Int, ratio: AspectRatio): LayerTransformInfo {
        val scale = min(ratio.width / 2f / width.coerceAtLeast(1), ratio.height / 2f / height.coerceAtLeast(1))
        return LayerTransformInfo(imageWidth = (width * scale).toInt(), aspectWidth = ratio.width)
    }
}
