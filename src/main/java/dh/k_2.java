package dh;

import kotlin.jvm.functions.Function0;

import lazy.LazyHolder;

/** The same lazy value as LazyHolder, under the name the onboarding screen uses. */
public final class k_2 extends LazyHolder {
    public k_2(Function0 initializer) {
        super(initializer);
    }
}
