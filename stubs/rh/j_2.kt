// Stand-in for Paging's hint priority check (library residue).
package rh

import androidx.paging.LoadType
import b4.o4_2

object j_2 {
    /** True when the new hint asks for more in the given direction than the previous one. */
    @JvmStatic
    fun x(hint: o4_2, previous: o4_2?, loadType: LoadType): Boolean = when {
        previous == null -> true
        loadType == LoadType.PREPEND -> previous.presentedItemsBefore < hint.presentedItemsBefore
        else -> previous.presentedItemsAfter < hint.presentedItemsAfter
    }
}
