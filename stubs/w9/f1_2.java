// Stands in for Compose foundation-layout's Spacer, library residue.
package w9;

public final class f1_2 {
    private f1_2() {
    }

    /** Spacer(modifier): nothing to lay out here. */
    public static void c(q0.l_2 modifier, Object composer, int changed) {
    }
}
