// Stand-in for kotlinx.coroutines' outlined checks (library residue).
package ci;

public final class c0_2 {
    private c0_2() {
    }

    /** Kotlin's error(): throws IllegalStateException with the message. */
    public static void q(String message) {
        throw new IllegalStateException(message);
    }

    /** Compose runtime's removeCurrentGroup, library residue: nothing to remove. */
    public static void M(f0.e2 writer, f0.b0_2 rememberManager) {
    }
}
