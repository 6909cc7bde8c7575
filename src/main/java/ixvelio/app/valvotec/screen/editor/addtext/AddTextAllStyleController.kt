package ixvelio.app.valvotec.screen.editor.addtext

/** Every text style, in the dialog's grid; the same cells as the short row without "see all". */
class AddTextAllStyleController : AddTextController()
