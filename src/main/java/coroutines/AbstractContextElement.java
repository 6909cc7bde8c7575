/*
 * A base for a context that holds exactly one element under a fixed key. fold applies the
 * operation once, to the initial value and this element. Lookup, removal and combination go to
 * shared helpers.
 */
package coroutines;

import kotlin.jvm.functions.Function2;

import runtime.RuntimeSupport;

public abstract class AbstractContextElement implements ContextElement {
    /**
     * This key is set at construction and returned by getKey.
     */
    public final ContextKey key;

    public AbstractContextElement(ContextKey key) {
        this.key = key;
    }

    @Override
    public ContextElement get(ContextKey contextKey) {
        return CommonUtils.getElement(this, contextKey);
    }

    @Override
    public final ExecutionContext plus(ExecutionContext context) {
        return RuntimeSupport.plusContext(this, context);
    }

    @Override
    public final ContextKey getKey() {
        return this.key;
    }

    @Override
    public final Object fold(Object initial, Function2 operation) {
        return operation.invoke(initial, this);
    }

    @Override
    public ExecutionContext minusKey(ContextKey contextKey) {
        return CommonUtils.minusElement(this, contextKey);
    }
}
