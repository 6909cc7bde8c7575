package sj;

import java.util.HashSet;

import kotlin.jvm.functions.Function1;

import org.koin.core.module.Module;

/**
 * A Koin module as the module bodies fill it: a is createdAtStart, c collects the eager singles
 * and a(factory) indexes a single.
 */
public final class a_2 {
    public final Module module;
    public final boolean a;
    public final HashSet c = new HashSet();

    public a_2(Module module) {
        this.module = module;
        this.a = module.get_createdAtStart();
    }

    public final void a(qj.c_2 factory) {
        module.indexPrimaryType(factory.factory);
    }

    /** Builds a module from a body such as LambdaModuleProvider.MODULE_A. */
    public static Module module(boolean createdAtStart, Function1 body) {
        Module module = new Module(createdAtStart);
        a_2 scope = new a_2(module);
        body.invoke(scope);
        for (Object factory : scope.c) {
            module.getEagerInstances().add(((qj.c_2) factory).factory);
        }
        return module;
    }
}
