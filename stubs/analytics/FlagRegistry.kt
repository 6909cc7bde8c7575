// Stand-in for Google measurement's flag registry (library residue).
package analytics

object FlagRegistry {
    @JvmField
    val flags = Any()
}
