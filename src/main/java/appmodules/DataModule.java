package appmodules;

import app.valvotec.di.LambdaModuleProvider;

import org.koin.core.module.Module;

/** Koin module: JSON, utilities, support host and flags. */
public final class DataModule {
    public static final Module module = sj.a_2.module(false, LambdaModuleProvider.MODULE_C);

    private DataModule() {
    }
}
