package ixvelio.app.valvotec.screen.editor.main.model

/** One entry of the editor's undo and redo stacks. */
abstract class UndoRedoLayerState
