// Stands in for kotlinx.coroutines' internal REUSABLE_CLAIMED marker, library residue.
package hi;

public final class j_2 {
    public static final Object b = new Object();

    private j_2() {
    }
}
