package appmodules;

import app.valvotec.di.LambdaModuleProvider;

import org.koin.core.module.Module;

/** Koin module: files, auth, session, preferences, analytics and logger. */
public final class AppModule {
    public static final Module module = sj.a_2.module(false, LambdaModuleProvider.MODULE_B);

    private AppModule() {
    }
}
