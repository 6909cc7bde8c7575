// Stands in for kotlin.coroutines.CoroutineContext under a shrunk name, library residue.
package common;

public interface ExecutionContext {
}
