package uj;

import org.koin.core.qualifier.Qualifier;

/** A Koin scope qualifier as the module bodies pass it. */
public final class a_2 {
    public final Qualifier qualifier;

    public a_2(Qualifier qualifier) {
        this.qualifier = qualifier;
    }
}
