package appmodules;

import app.valvotec.di.LambdaModuleProvider;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleDSLKt;

/** Koin module: JSON, utilities, support host and flags. */
public final class DataModule {
    public static final Module module = ModuleDSLKt.module(false, LambdaModuleProvider.MODULE_C);

    private DataModule() {
    }
}
