// Stands in for Compose material's minimum-touch-target locals, library residue.
package c0;

public final class o0_2 {
    public static final Object a = new Object();
    public static final Object b = new Object();

    private o0_2() {
    }
}
