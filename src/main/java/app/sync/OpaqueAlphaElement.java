/*
 * A context element that always reports full opacity; each of its context operations checks its
 * argument for null and then hands off to shared helpers, passing this element as the only entry.
 */
package app.sync;

public final class OpaqueAlphaElement implements modifier.AlphaElement {
    @Override public final coroutines.ContextEntry get(coroutines.ContextKey key) {
        support.Checks.checkNotNull(key, "key");
        return coroutines.ContextEntries.getEntry(this, key);
    }

    @Override public final coroutines.ExecutionContext plus(coroutines.ExecutionContext context) {
        support.Checks.checkNotNull(context, "context");
        return support.Checks.combineContext(this, context);
    }

    /**
     * The operation is applied once, to the initial value and this element, since this element is
     * the only entry to fold over.
     */
    @Override public final Object fold(Object initial, kotlin.jvm.functions.Function2 operation) {
        support.Checks.checkNotNull(operation, "operation");
        return operation.invoke(initial, this);
    }

    @Override public final coroutines.ExecutionContext minusKey(coroutines.ContextKey key) {
        support.Checks.checkNotNull(key, "key");
        return coroutines.ContextEntries.removeEntry(this, key);
    }

    @Override public final float getAlpha() {
        return 1.0f;
    }
}
