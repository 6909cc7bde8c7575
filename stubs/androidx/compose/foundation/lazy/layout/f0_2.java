// Stands in for Compose foundation's LazyLayoutSemanticState, library residue.
package androidx.compose.foundation.lazy.layout;

public interface f0_2 {
}
