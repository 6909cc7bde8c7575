// Stands in for Compose material's MinimumInteractiveComponentSizeModifier, library residue.
package c0;

public class p0_2 implements q0.l_2 {
    public final Object size;

    public p0_2(Object size) {
        this.size = size;
    }
}
