// Stands in for Compose foundation-layout's WindowInsetsHolder, library residue.
package sa;

public class e_2 {
    /** statusBars */
    public Object e;
    /** navigationBars */
    public Object f;

    /** WindowInsetsHolder.current() */
    public static e_2 e(Object composer) {
        return new e_2();
    }
}
