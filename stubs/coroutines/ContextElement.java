// Kotlin CoroutineContext.Element (residue).
package coroutines;

import kotlin.jvm.functions.Function2;

public interface ContextElement extends ExecutionContext {
	ContextElement get(ContextKey key);

	ExecutionContext plus(ExecutionContext context);

	ContextKey getKey();

	Object fold(Object initial, Function2 operation);

	ExecutionContext minusKey(ContextKey key);
}
