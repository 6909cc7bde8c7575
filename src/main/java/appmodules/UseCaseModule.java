package appmodules;

import app.valvotec.di.LambdaModuleProvider;

import org.koin.core.module.Module;

/** Koin module: the ad API. */
public final class UseCaseModule {
    public static final Module module = sj.a_2.module(false, LambdaModuleProvider.MODULE_E);

    private UseCaseModule() {
    }
}
