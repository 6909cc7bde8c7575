package home

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import template.TemplateAdapter

/** Runs once the template home of a cut-out is created: logs that the screen opened. */
class TemplateLoadAction(@Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        TemplateAdapter.instance.sourceEvent().send()
    }
}
