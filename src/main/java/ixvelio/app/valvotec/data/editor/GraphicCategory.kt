package ixvelio.app.valvotec.data.editor

/** A category of the graphics catalogue; items name it by [id]. */
interface GraphicCategory {
    val id: String
}
