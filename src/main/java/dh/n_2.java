package dh;

import kotlin.Unit;

/** The shared Unit value. */
public final class n_2 {
    public static final Unit a = Unit.INSTANCE;

    private n_2() {
    }
}
