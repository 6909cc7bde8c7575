/*
 * Binds one layer row from a LayerItem. The companion's bindRow is shared with the background row,
 * so both kinds of row draw and react in the same way. The bind closure holds the item and the
 * click handler.
 */
package ixvelio.app.valvotec.screen.editor.main.menu.main

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import app.editor.menu.LayerItem

import coil.load

import app.valvotec.util.LayerHelpers

import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.customview.ItemModel
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuBackgroundItem
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuImageItem

/** A layer's row: its image, title and eye (shown or hidden). Rows can be dragged and swiped. */
open class LayerModel(
    val item: LayerItem,
    onClick: (View, LayerItem) -> Unit
) : ItemModel<View>(R.layout.item_editor_layer, item, bind = { view -> bindRow(view, item, onClick) }) {

    companion object {
        fun bindRow(view: View, item: LayerItem, onClick: (View, LayerItem) -> Unit) {
            val image = view.requireViewById<ImageView>(R.id.iv_layer)
            // Picks the image source in order: an image layer's uri, then a background's uri, then
            // a background's colour, else the generic layer icon. For example, a background with
            // both a uri and a colour shows the uri.
            when {
                item is EditorMenuImageItem -> image.load(item.uri)
                item is EditorMenuBackgroundItem && item.uri != null -> image.load(item.uri)
                // Color.parseColor throws IllegalArgumentException on a string it cannot parse.
                item is EditorMenuBackgroundItem && item.color != null ->
                    image.setImageDrawable(android.graphics.drawable.ColorDrawable(android.graphics.Color.parseColor(item.color)))
                else -> image.setImageResource(R.drawable.ic_layer_option)
            }
            view.requireViewById<TextView>(R.id.tv_layer_title).text = item.title
            val eye = view.requireViewById<ImageView>(R.id.ic_eye)
            // A hidden layer's eye is faded.
            eye.alpha = if (item.isShow) 1f else 0.4f
            // Passes LayerHelpers.copy with isShow negated, so tapping the eye of a shown layer
            // sends isShow false.
            eye.setOnClickListener { onClick(it, LayerHelpers.copy(item, isShow = !item.isShow)) }
            // A tap anywhere else on the row passes the item as it was bound.
            view.setOnClickListener { onClick(it, item) }
        }
    }
}
