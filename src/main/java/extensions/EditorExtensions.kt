package extensions

import ixvelio.app.valvotec.screen.editor.main.model.LayerOutline

/** Outline and colour checks the template renderer uses. */
object EditorExtensions {
    private val hexColor = Regex("#([0-9a-fA-F]{6}|[0-9a-fA-F]{8})")

    fun isEmpty(outline: LayerOutline): Boolean = outline.isNone()

    /** True for "#RRGGBB" or "#AARRGGBB". */
    fun isColorHex(color: String?): Boolean = color != null && hexColor.matches(color)

    fun toColorHex(color: String?): Int = color!!.asColor()
}
