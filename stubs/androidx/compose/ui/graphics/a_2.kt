// Stand-in for Compose graphics' outlined colour and blend-mode conversions (library residue).
package androidx.compose.ui.graphics

import android.graphics.PorterDuff

object a_2 {
    /** A packed Compose colour as an ARGB int. */
    @JvmStatic
    fun m(color: Long): Int = Color(color.toULong()).toArgb()

    /** A Compose blend mode, by its int value, as the matching PorterDuff mode. */
    @JvmStatic
    fun o(blendMode: Int): PorterDuff.Mode = when (blendMode) {
        in 0..11 -> PorterDuff.Mode.values()[blendMode]
        12 -> PorterDuff.Mode.ADD
        13 -> PorterDuff.Mode.MULTIPLY
        14 -> PorterDuff.Mode.SCREEN
        15 -> PorterDuff.Mode.OVERLAY
        16 -> PorterDuff.Mode.DARKEN
        17 -> PorterDuff.Mode.LIGHTEN
        else -> PorterDuff.Mode.SRC_OVER
    }
}
