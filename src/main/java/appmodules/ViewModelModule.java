/*
 * Builds, once at class load, the view-model Koin module: the MODULE_F body, plus two factory
 * entries indexed by hand, plus the included cut-out module. The hand-made entries reuse Binding
 * constants as their definition functions.
 */
package appmodules;

import app.valvotec.di.LambdaModuleProvider;

import ixvelio.app.valvotec.screen.editor.main.menu.sub.insertlayer.collection.CollectionViewModel;
import ixvelio.app.valvotec.screen.picker.ImagePickerViewModel;

import kotlin.collections.CollectionsKt;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.module.Module;
import org.koin.dsl.ModuleDSLKt;
import org.koin.core.registry.ScopeRegistry;

/** Koin module: view models and screen state. */
public final class ViewModelModule {
    public static final Module module = build();

    private ViewModelModule() {
    }

    private static Module build() {
        Module module = ModuleDSLKt.module(false, LambdaModuleProvider.MODULE_F);
        // View models the screens resolve that the module body does not list.
        module.indexPrimaryType(new FactoryInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(),
                kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ImagePickerViewModel.class), null, appmodules.Binding.IMAGE_PICKER, Kind.Factory, CollectionsKt.emptyList())));
        // Like the entry above, this one sits in the root scope with no qualifier or secondary
        // types; Kind.Factory makes Koin build a new CollectionViewModel on every get.
        module.indexPrimaryType(new FactoryInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(),
                kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(CollectionViewModel.class), null, appmodules.Binding.COLLECTION, Kind.Factory, CollectionsKt.emptyList())));
        // The cut-out refine screen's view models.
        module.includes(removebg.RemoveBackgroundModule.module);
        // The includes list travels with the returned module, so loading it also loads the cut-out
        // module's definitions.
        return module;
    }
}
