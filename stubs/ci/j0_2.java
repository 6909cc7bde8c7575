// Stands in for kotlinx.coroutines' internal DispatchedTask, library residue.
package ci;

public abstract class j0_2 {
    /** takeState */
    public abstract Object k();

    /** getExceptionalResult */
    public Throwable h(Object state) {
        return state instanceof Throwable ? (Throwable) state : null;
    }

    /** getSuccessfulResult */
    public Object i(Object state) {
        return state;
    }
}
