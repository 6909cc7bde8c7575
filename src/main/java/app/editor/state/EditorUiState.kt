package app.editor.state

/** The editor's load state. */
sealed interface EditorUiState

object EditorUiStateIdle : EditorUiState

/** Loading, with the flag its starter passes (false for the template load). */
data class EditorUiStateLoading(val value: Boolean) : EditorUiState
