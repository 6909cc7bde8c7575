package app.editor.layer

import app.config.MediaSaver
import app.editor.state.EditorUiState
import app.editor.state.EditorUiStateIdle
import app.viewmodel.BaseRepository
import ixvelio.app.valvotec.screen.editor.main.model.UndoRedoLayerState
import ixvelio.app.valvotec.util.UndoRedoHistory
import kotlinx.coroutines.flow.MutableStateFlow

/** The layer editor's view model: load state, save state and undo history. */
class EditorStateHolder(val mediaSaver: MediaSaver) : BaseRepository() {
    val uiState = MutableStateFlow<EditorUiState>(EditorUiStateIdle)

    @JvmField
    val saveState = MutableStateFlow(SaveGalleryUiModel(null, false))

    @JvmField
    val history = UndoRedoHistory()

    /** The history states the design was saved at, the last one on top. */
    val undoStack = ArrayList<UndoRedoLayerState>()

    val imageResolver: MediaSaver
        get() = mediaSaver

    /** True while the history stands where it stood at the last save (or at the start). */
    fun isSaved(): Boolean = undoStack.lastOrNull() === history.current()
}
