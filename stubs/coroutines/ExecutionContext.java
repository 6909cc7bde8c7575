// Stand-in for Kotlin's CoroutineContext, library residue.
package coroutines;

public interface ExecutionContext {
}
