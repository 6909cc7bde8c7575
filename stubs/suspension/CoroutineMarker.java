// Stand-in for Kotlin's CoroutineSingletons (library residue).
package suspension;

public enum CoroutineMarker {
    COROUTINE_SUSPENDED
}
