package lazy;

import kotlin.jvm.functions.Function0;

/** The same lazy value as LazyHolder, under the name the menu views use. */
public final class ControllerLazy extends LazyHolder {
    public ControllerLazy(Function0 initializer) {
        super(initializer);
    }
}
