// Stands in for kotlinx.coroutines' internal Active state marker, library residue.
package ci;

public final class b_2 {
    public static final Object c = new Object();

    private b_2() {
    }
}
