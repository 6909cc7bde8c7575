package ixvelio.app.valvotec.screen.editor.common

import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import ixvelio.app.valvotec.data.template.Font
import ixvelio.app.valvotec.data.template.Text

/**
 * A template text as the editor's text style; the reverse of TemplateRepository's conversion.
 * Missing values take TextItem's defaults, and an unknown font keeps its name with font id 0.
 */
fun Text.toTextItem(): TextItem {
    val font = fontFamily ?: Font()
    return TextItem(
        text = text.orEmpty(),
        textSize = textSize ?: 40f,
        gravity = when (alignment) {
            "left" -> Gravity.START
            "right" -> Gravity.END
            else -> Gravity.CENTER
        },
        allCaps = isAllCaps == true,
        textColor = textColor?.let { Color.parseColor(it) } ?: Color.BLACK,
        backgroundColor = backgroundColor?.let { Color.parseColor(it) } ?: Color.TRANSPARENT,
        textFont = fonts[font] ?: TextFont("${font.familyName} ${font.style}", 0),
        textStyle = when (font.style) {
            "bold" -> Typeface.BOLD
            "italic" -> Typeface.ITALIC
            "bold_italic" -> Typeface.BOLD_ITALIC
            else -> Typeface.NORMAL
        },
        characterSpacing = letterSpacing ?: 0f,
        lineSpacing = lineSpacing ?: 0f
    )
}
