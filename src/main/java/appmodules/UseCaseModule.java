/*
 * Wraps the MODULE_E body in a Koin module at class load, without eager creation.
 */
package appmodules;

import app.valvotec.di.LambdaModuleProvider;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleDSLKt;

/** Koin module: the ad API. */
public final class UseCaseModule {
    public static final Module module = ModuleDSLKt.module(false, LambdaModuleProvider.MODULE_E);

    private UseCaseModule() {
    }
}
