package textview

import android.widget.TextView

import androidx.core.content.res.ResourcesCompat

/** Text view helpers. */
object TextViewUtils {
    /** Draws the text in the font resource [font] (0: the default font) with a Typeface style. */
    @JvmStatic
    fun applyFontAndStyle(view: TextView, font: Int, textStyle: Int) {
        val typeface = if (font != 0) ResourcesCompat.getFont(view.context, font) else null
        view.setTypeface(typeface, textStyle)
    }
}
