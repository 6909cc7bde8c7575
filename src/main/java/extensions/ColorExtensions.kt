package extensions

import android.graphics.Color

/** "#RRGGBB" or "#AARRGGBB" as a colour int. */
fun String.asColor(): Int = Color.parseColor(this)
