/*
 * Draws one chip per category and highlights the one equal to selectedItem.
 */
package ixvelio.app.valvotec.screen.editor.main.menu.sub.insertlayer.collection

import ixvelio.app.valvotec.customview.ChipModel
import ixvelio.app.valvotec.data.editor.ImageGraphicCategory
import ixvelio.app.valvotec.screen.editor.main.menu.sub.insertlayer.graphic.BaseListEpoxyController

/** The collection page's category row; a tap selects the category. */
class CollectionCategoryEpoxyController : BaseListEpoxyController<ImageGraphicCategory>() {
    override fun buildModels() {
        items.forEachIndexed { position, category ->
            ChipModel(category.name, category == selectedItem) {
                // The base setter rebuilds, so the highlight moves before the callback receives
                // the category and its index.
                selectedItem = category
                onItemClick?.invoke(category, position)
            }.id(category.id).addTo(this)
        }
    }
}
