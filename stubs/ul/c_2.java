// Stand-in for a logging library's entry point (Timber.Forest, library residue).
package ul;

public final class c_2 {
    public static final a_2 a = new a_2();

    private c_2() {
    }
}
