package ixvelio.app.valvotec.data

import androidx.annotation.Keep

/** The last custom canvas size picked on the resize screen and when (ms since the epoch). */
@Keep
data class ResizeCustomSize(
    val width: Int,
    val height: Int,
    val timestamp: Long
)
