// Stands in for Compose foundation's BringIntoViewParent, library residue.
package app.ui2;

public interface ViewRelocator {
}
