package ik

/** An item of the graphics catalogue, listed under its category. */
interface GraphicItem {
    val category: String?
}
