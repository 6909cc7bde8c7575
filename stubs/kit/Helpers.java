// Stand-in for Retrofit internals (library residue): KotlinExtensions.suspendAndThrow.
package kit;

public final class Helpers {
    private Helpers() {
    }

    /** Throws the error (a null error is a plain NullPointerException). */
    public static Object suspendAndThrow(Throwable error, Object continuation) {
        if (error instanceof RuntimeException) {
            throw (RuntimeException) error;
        }
        throw new RuntimeException(error);
    }
}
