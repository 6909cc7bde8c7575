// Stands in for Compose foundation-layout's size modifiers, library residue.
package w;

public final class u0_2 {
    private u0_2() {
    }

    /** Modifier.height */
    public static q0.l_2 d(q0.l_2 modifier, int height) {
        return modifier;
    }
}
