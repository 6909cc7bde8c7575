// Stand-in for Kotlin's CoroutineContext.Key, library residue.
package coroutines;

public interface ContextKey {
}
