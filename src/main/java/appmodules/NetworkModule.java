/*
 * Holds the Koin module built from the MODULE_A body when the class loads, not created at start.
 */
package appmodules;

import app.valvotec.di.LambdaModuleProvider;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleDSLKt;

/** Koin module: the HTTP client. */
public final class NetworkModule {
    public static final Module module = ModuleDSLKt.module(false, LambdaModuleProvider.MODULE_A);

    private NetworkModule() {
    }
}
