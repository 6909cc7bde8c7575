package ixvelio.app.valvotec.screen.editor.common

import android.graphics.Color
import android.graphics.Typeface
import android.os.Parcelable
import android.view.Gravity

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

/** A text layer's text and style; also one of the add-text dialog's styles (by `id`). */
@Keep
@Parcelize
data class TextItem(
    val id: Int = 0,
    val text: String = "",
    val textSize: Float = 40f,
    val gravity: Int = Gravity.CENTER,
    val allCaps: Boolean = false,
    val textColor: Int = Color.BLACK,
    val backgroundColor: Int = Color.TRANSPARENT,
    val textFont: TextFont,
    val textStyle: Int = Typeface.NORMAL,
    val characterSpacing: Float = 0f,
    val lineSpacing: Float = 0f
) : Parcelable {
    /** The font resource of [textFont]. */
    val font: Int
        get() = textFont.fontId

    /** The template's name for the horizontal part of [gravity]. */
    val textAlignment: String
        get() = when (gravity and Gravity.HORIZONTAL_GRAVITY_MASK) {
            Gravity.LEFT -> "left"
            Gravity.RIGHT -> "right"
            else -> "center"
        }
}
