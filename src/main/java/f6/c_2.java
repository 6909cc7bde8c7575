package f6;

import org.koin.core.instance.FactoryInstanceFactory;

/** Koin's factory DSL: indexes a factory of the definition in the module. */
public final class c_2 {
    private c_2() {
    }

    public static void p(oj.a_2 definition, sj.a_2 module) {
        module.module.indexPrimaryType(new FactoryInstanceFactory(definition.definition));
    }
}
