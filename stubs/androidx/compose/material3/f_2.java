// Stands in for Compose material3's minimum-touch-target locals, library residue.
package androidx.compose.material3;

public final class f_2 {
    public static final Object a = new Object();
    public static final Object b = new Object();

    private f_2() {
    }
}
