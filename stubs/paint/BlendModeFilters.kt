// Stand-in for Compose graphics' blend-mode colour filter factory (library residue).
package paint

import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.ColorFilter
import androidx.compose.ui.graphics.a_2

object BlendModeFilters {
    /** A filter tinting with the packed Compose colour in the Compose blend mode of that int value. */
    @JvmStatic
    fun create(color: Long, blendMode: Int): ColorFilter =
        BlendModeColorFilter(a_2.m(color), BlendMode.values()[blendMode])
}
