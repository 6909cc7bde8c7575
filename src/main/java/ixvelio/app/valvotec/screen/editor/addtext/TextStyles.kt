/*
 * Builds the dialog's twelve fixed text styles, ids 1 to 12. Each picks a font style from the
 * shared font map and sets its own weight, colours, capitals or letter spacing. Unset fields keep
 * TextItem's defaults, such as size 40 and a transparent background.
 */
package ixvelio.app.valvotec.screen.editor.addtext

import android.graphics.Color
import android.graphics.Typeface
import ixvelio.app.valvotec.data.template.Font
import ixvelio.app.valvotec.screen.editor.common.TextFont
import ixvelio.app.valvotec.screen.editor.common.TextItem
import ixvelio.app.valvotec.screen.editor.common.fonts

/** The add-text dialog's built-in styles; the first is the default. */
object TextStyles {
    /**
     * Looks the style up under the same family in the shared map, and builds the same name with
     * font id 0 when it is absent. Every style passed here (regular, bold, italic, bold_italic) is
     * a key of that map, so the fallback is not reached by these calls.
     */
    private fun font(style: String): TextFont = fonts[Font(style, "Inter")] ?: TextFont("Inter $style", 0)

    /**
     * Builds a new list on each call. Ids must stay distinct, because the style row uses them as
     * cell ids and to mark the selected style.
     */
    fun items(): List<TextItem> = listOf(
        TextItem(id = 1, textFont = font("regular")),
        TextItem(id = 2, textFont = font("bold"), textStyle = Typeface.BOLD),
        TextItem(id = 3, textFont = font("italic"), textStyle = Typeface.ITALIC),
        TextItem(id = 4, textFont = font("bold"), textStyle = Typeface.BOLD, textColor = Color.WHITE, backgroundColor = Color.BLACK),
        TextItem(id = 5, textFont = font("bold"), textStyle = Typeface.BOLD, allCaps = true, characterSpacing = 0.2f),
        TextItem(id = 6, textFont = font("bold"), textStyle = Typeface.BOLD, textColor = Color.parseColor("#7E57C2")),
        TextItem(id = 7, textFont = font("bold_italic"), textStyle = Typeface.BOLD_ITALIC, textColor = Color.parseColor("#E53935")),
        TextItem(id = 8, textFont = font("regular"), textColor = Color.parseColor("#FFC107"), backgroundColor = Color.parseColor("#263238")),
        TextItem(id = 9, textFont = font("regular"), textColor = Color.parseColor("#757575"), characterSpacing = 0.1f),
        TextItem(id = 10, textFont = font("bold"), textStyle = Typeface.BOLD, allCaps = true, textColor = Color.parseColor("#1E88E5")),
        TextItem(id = 11, textFont = font("italic"), textStyle = Typeface.ITALIC, textColor = Color.parseColor("#43A047")),
        TextItem(id = 12, textFont = font("bold"), textStyle = Typeface.BOLD, textColor = Color.WHITE, backgroundColor = Color.parseColor("#FB8C00"))
    )
}
