// Stand-in for Google measurement's flag supplier interface (library residue).
package analytics

interface FlagSupplier {
    fun zza_3(): Any
}
