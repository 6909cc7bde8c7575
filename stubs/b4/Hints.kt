// Stand-ins for Paging's viewport hint and the hint holder of one load direction (library residue).
package b4

/** Where the user is in the list: how many items are shown before and after the viewport. */
class o4_2(val presentedItemsBefore: Int, val presentedItemsAfter: Int)

/** The latest hint of one load direction and the flow that sends it on. */
class r0_2 {
    @JvmField
    var a: o4_2? = null

    @JvmField
    val b = HintFlow()

    class HintFlow {
        var value: o4_2? = null

        /** Sends the hint on; true as it never has to wait. */
        fun h(hint: o4_2): Boolean {
            value = hint
            return true
        }
    }
}
