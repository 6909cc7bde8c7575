// Stands in for Compose foundation's pinnable lazy item, library residue.
package androidx.compose.foundation.lazy.layout;

public class x_2 {
    /** pin */
    public void b() {
    }
}
