// Kotlin CoroutineContext.Element (residue).
package coroutines;

import functions.MenuCallback;

public interface ContextElement extends ExecutionContext {
	ContextElement get(ContextKey key);

	ExecutionContext plus(ExecutionContext context);

	ContextKey getKey();

	Object fold(Object initial, MenuCallback operation);

	ExecutionContext minusKey(ContextKey key);
}
