/*
 * The same category row as the collection page, but the tapped category is cast to GraphicCategory
 * before it reaches the callback.
 */
package ixvelio.app.valvotec.screen.editor.main.menu.sub.insertlayer.graphic

import ixvelio.app.valvotec.data.editor.GraphicCategory

import ixvelio.app.valvotec.customview.ChipModel
import ixvelio.app.valvotec.data.editor.ImageGraphicCategory

/** The graphics page's category row; a tap selects the category. */
class GraphicCategoryEpoxyController : BaseListEpoxyController<ImageGraphicCategory>() {
    override fun buildModels() {
        items.forEachIndexed { position, category ->
            ChipModel(category.name, category == selectedItem) {
                selectedItem = category
                // The cast throws ClassCastException for a category that is not a GraphicCategory.
                onItemClick?.invoke(category as GraphicCategory, position)
            }.id(category.id).addTo(this)
        }
    }
}
