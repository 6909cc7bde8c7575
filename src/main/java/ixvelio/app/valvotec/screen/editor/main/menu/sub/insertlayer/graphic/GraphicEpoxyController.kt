/*
 * Builds one image item per graphic from the inherited items list, fits the graphic's thumbnail
 * into it with Coil, and reports a tap through the inherited onItemClick callback with the graphic
 * and its list position.
 */
package ixvelio.app.valvotec.screen.editor.main.menu.sub.insertlayer.graphic

import android.widget.ImageView

import coil.load

import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.customview.ItemModel
import ixvelio.app.valvotec.data.editor.ImageGraphicShape

/** The graphics page's grid of graphics (three to a row); a tap picks the graphic. */
class GraphicEpoxyController : BaseListEpoxyController<ImageGraphicShape>() {
    override fun buildModels() {
        // The position goes into each model's id as well as into the callback, so two graphics
        // that share an id or path still get distinct models.
        items.forEachIndexed { position, shape ->
            ItemModel<ImageView>(R.layout.view_snap_image_view, shape, 1) { view ->
                view.scaleType = ImageView.ScaleType.FIT_CENTER
                view.contentDescription = shape.name
                view.load(shape.getThumbnailPath())
                view.setOnClickListener { onItemClick?.invoke(shape, position) }
            }.id(shape.id ?: shape.getLastPath(), position.toString()).addTo(this)
        }
    }
}
