// Stands in for Compose foundation-layout's RowScope, library residue.
package w;

public interface r0_2 {
}
