/*
 * Creates the Koin module from the MODULE_D body once, when the class loads; createdAtStart is
 * false.
 */
package appmodules;

import app.valvotec.di.LambdaModuleProvider;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleDSLKt;

/** Koin module: repositories and configs. */
public final class RepositoryModule {
    public static final Module module = ModuleDSLKt.module(false, LambdaModuleProvider.MODULE_D);

    private RepositoryModule() {
    }
}
