/*
 * Runs the editor's startup sequence in a fixed order. It shows a loading state and waits a
 * configured time. It then loads the background and concepts concurrently, waits for both, and
 * restacks the layers. After a second configured wait, it shows the controls and sets the idle
 * state.
 */
package app.editor.layer

import app.config.RemoteConfigManager
import app.editor.state.EditorUiStateIdle
import app.editor.state.EditorUiStateLoading
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import ixvelio.app.valvotec.data.template.Template
import ixvelio.app.valvotec.screen.editor.main.LayerEditorActivity

class EditorInitialLoader(
    private val scope: CoroutineScope,
    private val activity: LayerEditorActivity,
    private val template: Template,
) {
    suspend fun load() {
        val ds = activity
        ds.viewModel.uiState.update { EditorUiStateLoading(false) }

        delay(RemoteConfigManager.getEditorConfig().editorInitialLoadingTime) //waiting a little bit

        // Both tasks start before either is awaited, so they run concurrently.
        val d1 = scope.async {
            LoadBackgroundTask(template, activity).invoke()
        }
        val d2 = scope.async {
            LoadConceptsTask(template, activity).invoke()
        }
        // Both awaits finish before the reset, so restacking sees every placed layer.
        d1.await()
        d2.await()
        // The layers were placed one by one; stack their views as the menu lists them.
        ResetEditorCoroutine(activity, null).invoke(scope, null)

        delay(RemoteConfigManager.getEditorConfig().editorInitialDelayHideLoading) //waiting a little bit

        // Controls become visible before the state leaves loading.
        with(ds) {
            activity.showEditorControls()
        }
        with(ds) {
            viewModel.uiState.update { EditorUiStateIdle }
        }
    }
}
