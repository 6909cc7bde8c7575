// Stand-in for Kotlin's CoroutineSingletons, library residue.
package suspension;

public enum SuspendMarker {
    COROUTINE_SUSPENDED
}
