// Stand-in for Compose unit's constraint packing tables (library residue).
package unit

object ConstraintTables {
    /** Bit offset of the minimum height for each two-bit layout selector. */
    @JvmField
    val minHeightOffsets = intArrayOf(18, 20, 17, 15)
}
