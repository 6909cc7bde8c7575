/*
 * Holds one image layer as a parcelable value carrying the shared layer properties. Its companion
 * turns a template concept into such a layer, or into nothing when there is no image to draw.
 */
package ixvelio.app.valvotec.screen.editor.main.menu

import android.net.Uri
import android.os.Parcelable

import androidx.annotation.Keep
import androidx.core.net.toUri

import app.editor.menu.LayerItem

import ixvelio.app.valvotec.data.template.AspectRatio
import ixvelio.app.valvotec.data.template.Concept
import ixvelio.app.valvotec.screen.editor.common.LayerTransformInfo
import ixvelio.app.valvotec.screen.editor.main.model.LayerOutline
import ixvelio.app.valvotec.screen.editor.main.model.LayerShadow

/** An image layer: its picture, tint, flips and where the picture came from. */
@Keep
@kotlinx.parcelize.Parcelize
data class EditorMenuImageItem(
    val uri: Uri,
    override val title: String,
    override val layerId: Int,
    override val transformInfo: LayerTransformInfo = LayerTransformInfo(),
    val color: String? = null,
    val isFlipHorizontal: Boolean = false,
    val isFlipVertical: Boolean = false,
    val adjustment: String? = null,
    val isBackgroundRemoved: Boolean = false,
    val isGraphic: Boolean = false,
    val originalUri: Uri? = null,
    override val isSample: Boolean = false,
    override val isLocked: Boolean = false,
    override val isShow: Boolean = true,
    override val shadow: LayerShadow = LayerShadow.None,
    override val outline: LayerOutline = LayerOutline.None
) : LayerItem, Parcelable {

    companion object {
        /**
         * The image layer of an image concept on a canvas of [ratio], or null when the concept has
         * no image. A replaceable concept is a sample the user is meant to replace.
         */
        @JvmStatic
        fun create(concept: Concept, ratio: AspectRatio, layerId: Int): EditorMenuImageItem? {
            // A concept without an image gives no layer.
            val image = concept.image ?: return null
            // There is also no layer when the image has no optimize path, so callers must handle
            // null in both cases.
            val uri = image.getOptimizePath()?.toUri() ?: return null
            val position = concept.position
            // The transform takes the concept's rotation, both scales and centre, plus the image
            // width converted to Int and the canvas ratio's width. Null isReplaceable or isLocked
            // count as false, and a missing shadow or outline becomes None.
            return EditorMenuImageItem(
                uri = uri,
                title = concept.label.orEmpty(),
                layerId = layerId,
                transformInfo = LayerTransformInfo(
                    position.rotation360,
                    position.sclX,
                    position.sclY,
                    position.center.x,
                    position.center.y,
                    image.width.toInt(),
                    ratio.width
                ),
                color = concept.color,
                isFlipHorizontal = concept.isFlipHorizontal,
                isFlipVertical = concept.isFlipVertical,
                isGraphic = concept.isGraphic,
                isSample = concept.isReplaceable == true,
                isLocked = concept.isLocked == true,
                shadow = concept.shadow?.let { LayerShadow(it) } ?: LayerShadow.None,
                outline = concept.outline?.let { LayerOutline(it) } ?: LayerOutline.None
            )
        }
    }
}
