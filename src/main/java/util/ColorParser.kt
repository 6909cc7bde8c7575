package util

import android.graphics.Color

object ColorParser {
    /** A null or unreadable colour gives black. */
    @JvmStatic
    fun parseColor(color: String?): Int =
        color?.let { runCatching { Color.parseColor(it) }.getOrNull() } ?: Color.BLACK
}
