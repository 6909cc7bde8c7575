package appmodules;

import app.valvotec.di.LambdaModuleProvider;

import ixvelio.app.valvotec.screen.editor.main.menu.sub.insertlayer.collection.CollectionViewModel;
import ixvelio.app.valvotec.screen.picker.ImagePickerViewModel;

import org.koin.core.module.Module;

/** Koin module: view models and screen state. */
public final class ViewModelModule {
    public static final Module module = build();

    private ViewModelModule() {
    }

    private static Module build() {
        Module module = sj.a_2.module(false, LambdaModuleProvider.MODULE_F);
        // View models the screens resolve that the module body does not list.
        sj.a_2 body = new sj.a_2(module);
        f6.c_2.p(new oj.a_2(vj.a_2.e, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ImagePickerViewModel.class), mk.Binding.IMAGE_PICKER, 2), body);
        f6.c_2.p(new oj.a_2(vj.a_2.e, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(CollectionViewModel.class), mk.Binding.COLLECTION, 2), body);
        // The cut-out refine screen's view models.
        module.includes(removebg.RemoveBackgroundModule.module);
        return module;
    }
}
