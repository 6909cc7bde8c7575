// Stand-in for kotlinx.coroutines' CoroutineScope, library residue.
package async;

public interface TaskScope {
}
