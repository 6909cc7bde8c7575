/*
 * Builds one cropped thumbnail cell per shape. A tap passes the shape and its position to the
 * callbacks.
 */
package ixvelio.app.valvotec.screen.editor.main.menu.sub.insertlayer.collection

import android.widget.ImageView

import coil.load

import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.customview.ItemModel
import ixvelio.app.valvotec.data.editor.ImageGraphicShape
import ixvelio.app.valvotec.screen.editor.main.menu.sub.insertlayer.graphic.BaseListEpoxyController

/** The collection page's grid of images (three to a row); a tap picks the image. */
class CollectionEpoxyController : BaseListEpoxyController<ImageGraphicShape>() {
    override fun buildModels() {
        // Each id is the shape id, or its last path when the id is null, together with the
        // position. Equal shapes at different positions still get distinct ids.
        items.forEachIndexed { position, shape ->
            ItemModel<ImageView>(R.layout.view_snap_image_view, shape, 1) { view ->
                view.scaleType = ImageView.ScaleType.CENTER_CROP
                view.contentDescription = shape.name
                view.load(shape.getThumbnailPath())
                // Callbacks are read at tap time; with none set, a tap does nothing.
                view.setOnClickListener { callbacks?.invoke(shape, position) }
            }.id(shape.id ?: shape.getLastPath(), position.toString()).addTo(this)
        }
    }
}
