package ixvelio.app.valvotec.data.editor

/** An item of the graphics catalogue, listed under its category. */
interface GraphicItem {
    val category: String?
}
