// Stand-in for Kotlin's CoroutineContext.Element, library residue.
package coroutines;

public interface ContextEntry extends ExecutionContext {
}
