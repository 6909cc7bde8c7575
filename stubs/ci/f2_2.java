// Stands in for kotlinx.coroutines' internal UndispatchedCoroutine, library residue.
package ci;

public class f2_2 {
    /** clearThreadContext: true when the saved context may be restored. */
    public boolean s0() {
        return true;
    }
}
