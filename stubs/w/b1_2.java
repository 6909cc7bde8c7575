// Stands in for Compose foundation-layout's WindowInsetsHolder.Companion, library residue.
package w;

public final class b1_2 {
    public static final Object u = new Object();

    private b1_2() {
    }
}
