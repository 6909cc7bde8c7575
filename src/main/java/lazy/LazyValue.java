package lazy;

import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/** A value made by its initializer on first use (kotlin.Lazy, synchronized). */
public final class LazyValue {
    private final kotlin.Lazy lazy;

    public LazyValue(Function0 initializer) {
        this.lazy = LazyKt.lazy(initializer);
    }

    public Object getValue() {
        return lazy.getValue();
    }
}
