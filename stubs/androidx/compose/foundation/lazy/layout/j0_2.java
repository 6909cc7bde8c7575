// Stands in for Compose foundation's scroll-to-item suspend block, library residue.
package androidx.compose.foundation.lazy.layout;

public class j0_2 {
    public final f0_2 state;
    public final int index;

    public j0_2(f0_2 state, int index, Object continuation) {
        this.state = state;
        this.index = index;
    }
}
