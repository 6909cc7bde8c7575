// Stand-in for Compose UI's text input service factory (library residue).
package androidx.compose.ui.platform

import u1.x_2
import u1.z_2

object e0_2 {
    /** Makes the text input service of a platform input. */
    @JvmField
    val l: Function1<Any?, Any?> = { x_2(it as z_2) }
}
