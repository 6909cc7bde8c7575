// Stand-in for Play services measurement flag supplier (library residue).
package flags;

public interface FlagSupplier {
    Object getFlagValue();
}
