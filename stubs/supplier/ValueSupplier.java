// Stands in for a GMS internal value supplier, library residue.
package supplier;

public interface ValueSupplier {
    Object zza();
}
