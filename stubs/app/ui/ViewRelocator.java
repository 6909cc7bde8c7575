// Stands in for Compose foundation's BringIntoViewParent, library residue.
package app.ui;
public interface ViewRelocator {
}
