package appmodules;

import app.valvotec.di.LambdaModuleProvider;

import org.koin.core.module.Module;

/** Koin module: the HTTP client. */
public final class NetworkModule {
    public static final Module module = sj.a_2.module(false, LambdaModuleProvider.MODULE_A);

    private NetworkModule() {
    }
}
