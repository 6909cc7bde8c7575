package appmodules;

import app.valvotec.di.LambdaModuleProvider;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleDSLKt;

/** Koin module: files, auth, session, preferences, analytics and logger. */
public final class AppModule {
    public static final Module module = ModuleDSLKt.module(false, LambdaModuleProvider.MODULE_B);

    private AppModule() {
    }
}
