package display

import extensions.isCustomSizeCategory
import extensions.isPinned
import ixvelio.app.valvotec.data.HomeTemplateCategory

/** How home shows a category's row. */
object CategoryDisplay {
    /** Pinned and canvas-size rows show every item, with no See all card. */
    @JvmStatic
    fun showsAllItems(category: HomeTemplateCategory): Boolean = category.isPinned() || category.isCustomSizeCategory

    /** Canvas-size rows show white cards labelled with their ratio. */
    @JvmStatic
    fun usesWhiteStyle(category: HomeTemplateCategory): Boolean = category.isCustomSizeCategory
}
