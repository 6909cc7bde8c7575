package appmodules;

import app.valvotec.di.LambdaModuleProvider;

import org.koin.core.module.Module;

/** Koin module: repositories and configs. */
public final class RepositoryModule {
    public static final Module module = sj.a_2.module(false, LambdaModuleProvider.MODULE_D);

    private RepositoryModule() {
    }
}
