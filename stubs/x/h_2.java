// Stands in for Compose foundation's LazyItemScope, library residue.
package x;

public interface h_2 {
}
