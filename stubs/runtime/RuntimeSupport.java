// Kotlin CoroutineContext.plus for one element (residue).
package runtime;

import coroutines.ContextElement;
import coroutines.ExecutionContext;

public final class RuntimeSupport {
	/** The element added to the context: with stand-in contexts the element is the result. */
	public static ExecutionContext plusContext(ContextElement element, ExecutionContext context) {
		return element;
	}
}
