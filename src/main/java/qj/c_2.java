package qj;

import org.koin.core.instance.SingleInstanceFactory;

/** Koin single-instance factory of a definition. */
public final class c_2 {
    public final SingleInstanceFactory factory;

    public c_2(oj.a_2 definition) {
        this.factory = new SingleInstanceFactory(definition.definition);
    }
}
