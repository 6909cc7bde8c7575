package coroutines

import extensions.isPinned
import ixvelio.app.valvotec.data.HomeTemplateCategory

object CommonUtils {
    /** Library residue: a one-element context's lookup gives the element only for its own key. */
    @JvmStatic
    fun getElement(element: ContextElement, key: ContextKey): ContextElement? = if (element.key == key) element else null

    /** Library residue: removing its own key leaves no element, any other key leaves the element. */
    @JvmStatic
    fun minusElement(element: ContextElement, key: ContextKey): ExecutionContext = if (element.key == key) NoContext.INSTANCE else element

    /** Library residue: no undispatched completion holds the thread context here. */
    @JvmStatic
    fun updateUndispatchedCompletion(completion: Resumable, context: ExecutionContext, oldValue: Any?): jobs.UndispatchedTask? = null

    /** Pinned categories hold placeholders, not templates, so the template list leaves them out. */
    @JvmStatic
    fun isExcluded(category: HomeTemplateCategory): Boolean = category.isPinned()
}
