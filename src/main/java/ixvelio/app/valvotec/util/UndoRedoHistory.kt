package ixvelio.app.valvotec.util

import ixvelio.app.valvotec.screen.editor.main.model.UndoRedoLayerState
import java.util.Stack

/** The editor's undo and redo stacks; the top of the undo stack is the current state. */
class UndoRedoHistory {
    @JvmField
    val undoStack = Stack<UndoRedoLayerState>()

    @JvmField
    val redoStack = Stack<UndoRedoLayerState>()

    fun current(): UndoRedoLayerState? = undoStack.lastOrNull()
}
