package app.editor.layer

import ixvelio.app.valvotec.data.template.Concept
import ixvelio.app.valvotec.screen.editor.main.LayerEditorActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/** Places one layer per concept, in concept order, and returns once all are placed. */
class LoadConceptsAction(private val concepts: List<Concept>, private val activity: LayerEditorActivity) {
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke() = coroutineScope {
        (ApplyConceptsCoroutine(concepts, activity, ArrayList<Any>(), null) as suspend CoroutineScope.() -> Unit)(this)
    }
}
