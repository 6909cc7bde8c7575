/*
 * Lets Java code size a Compose Modifier as a square: an Int of 24 becomes 24.dp both ways.
 */
package app.valvotec.lambda

import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Modifier.size for Java callers. */
object Sizing {
    @JvmStatic
    fun withSize(modifier: Modifier, size: Int): Modifier = modifier.size(size.dp)
}
