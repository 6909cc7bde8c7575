// Stands in for Compose foundation-layout's InsetsPaddingModifier, library residue.
package w;

public class e0_2 implements q0.l_2 {
    public final Object insets;

    public e0_2(Object insets) {
        this.insets = insets;
    }
}
