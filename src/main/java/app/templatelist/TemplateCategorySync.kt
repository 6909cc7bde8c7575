package app.templatelist

import ixvelio.app.valvotec.data.HomeTemplateCategory
import ixvelio.app.valvotec.screen.home.list.TemplateItem
import ixvelio.app.valvotec.screen.home.list.TemplateListActivity

import kotlin.coroutines.Continuation

import kotlinx.coroutines.CoroutineScope

/**
 * Selects the category of the template at [position] and scrolls the category row to it. A
 * position out of range (-1 when no item was found) does nothing.
 */
class TemplateCategorySync(
    private val position: Int,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    private val activity: TemplateListActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val template = activity.templateController.items.getOrNull(position) as TemplateItem? ?: return
        val categories = activity.categoryController.items
        val index = categories.indexOfFirst { (it as HomeTemplateCategory).id == template.category }
        if (index < 0 || categories[index] == activity.categoryController.selectedItem) return
        activity.categoryController.selectedItem = categories[index] as HomeTemplateCategory
        ScrollToCategoryJob(index, null, activity).invoke(scope, null)
    }
}
