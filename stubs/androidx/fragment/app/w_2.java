// Stands in for kotlinx.coroutines' UndeliveredElementException, library residue.
package androidx.fragment.app;

public class w_2 extends RuntimeException {
    public w_2(String message, Throwable cause) {
        super(message, cause);
    }
}
