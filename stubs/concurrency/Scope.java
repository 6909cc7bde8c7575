// Stands in for kotlinx.coroutines' CoroutineScope, library residue.
package concurrency;

public interface Scope {
}
