// Stands in for Compose material's LocalTypography, library residue.
package c0;

public final class a2_2 {
    public static final Object a = new Object();

    private a2_2() {
    }
}
