// Stands in for Compose foundation's LazyLayoutItemProvider, library residue.
package androidx.compose.foundation.lazy.layout;

public interface s_2 {
    /** itemCount */
    int g();
}
