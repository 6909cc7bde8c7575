// Stands in for Compose foundation's ScrollScope, library residue.
package app.sync;

public interface ScrollTarget {
    float scrollBy(float pixels);
}
