// Stand-in for Compose UI's internal view-layer reflection state (library residue).
package androidx.compose.ui.platform

import java.lang.reflect.Field
import java.lang.reflect.Method

object f2_2 {
    /** The reflection lookup was done. */
    @JvmField
    var t_3 = false

    /** View.updateDisplayListIfDirty. */
    @JvmField
    var r: Method? = null

    /** View.mRecreateDisplayList. */
    @JvmField
    var s: Field? = null

    /** The reflection path failed. */
    @JvmField
    var u = false
}
