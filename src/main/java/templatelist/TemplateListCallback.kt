package templatelist

import ixvelio.app.valvotec.data.HomeTemplateCategory
import ixvelio.app.valvotec.screen.home.list.TemplateItem
import ixvelio.app.valvotec.screen.home.list.TemplateListActivity

/** Kind 0: a category chip was tapped, the grid scrolls to it. Kind 1: a template was chosen. */
class TemplateListCallback(val activity: TemplateListActivity, val kind: Int) : (Any) -> Unit {
    override fun invoke(item: Any) {
        if (kind == 0) {
            val category = item as HomeTemplateCategory
            activity.categoryController.selectedItem = category
            activity.scrollToCategory(category, activity.categories.indexOf(category))
        } else {
            activity.onTemplateSelected((item as TemplateItem).template)
        }
    }
}
