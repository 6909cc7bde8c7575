/*
 * Reads the template's concepts and runs LoadConceptsAction over them on Dispatchers.IO,
 * suspending until the action returns.
 */
package app.editor.layer

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import ixvelio.app.valvotec.data.template.Template
import ixvelio.app.valvotec.screen.editor.main.LayerEditorActivity

class LoadConceptsTask(
    private val template: Template,
    private val activity: LayerEditorActivity,
) {
    suspend operator fun invoke() {
        val concepts = template.concepts
        // The concepts list is read before the switch, so only the action itself runs on the IO
        // dispatcher.
        withContext(Dispatchers.IO) {
            LoadConceptsAction(concepts, activity).apply {
                invoke()
            }
        }
    }
}
