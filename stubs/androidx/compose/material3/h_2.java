// Stands in for Compose material3's MinimumInteractiveComponentSizeModifier, library residue.
package androidx.compose.material3;

public class h_2 implements q0.l_2 {
    public final Object size;

    public h_2(Object size) {
        this.size = size;
    }
}
