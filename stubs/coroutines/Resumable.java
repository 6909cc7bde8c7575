// Stand-in for Kotlin's Continuation, library residue.
package coroutines;

public interface Resumable {
    /** The context it runs in; none for a plain stand-in. */
    default ExecutionContext getContext() {
        return NoContext.INSTANCE;
    }

    /** Resumes with the result; a plain stand-in ignores it. */
    default void resume(Object result) {
    }
}
