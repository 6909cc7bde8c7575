/*
 * Builds one view model on demand for a fragment: invoke delegates to createViewModel, which
 * switches on index to pick a class and resolves it through Koin. The ViewModelStore comes from
 * whatever owner storeProducer returns at call time. Creation extras and the Koin scope come from
 * the fragment itself. The instance can therefore live in another owner's store yet be created
 * with this fragment's arguments and scope.
 */
package app.viewmodel;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.content.ContentViewModel;
import app.dialog.DialogHostViewModel;
import app.page.PageViewModel;
import org.koin.androidx.viewmodel.GetViewModelKt;
import premium.PremiumViewModel;
import app.render.CommonUtils;
import app.shared.SharedViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;

import ixvelio.app.valvotec.screen.editor.main.menu.sub.insertlayer.graphic.GraphicViewModel;
import ixvelio.app.valvotec.screen.editor.main.menu.sub.insertlayer.stock.StockViewModel;
import ixvelio.app.valvotec.screen.picker.ImagePickerViewModel;
import ixvelio.app.valvotec.screen.removebg.crop.CropViewModel;

/** Resolves the view model selected by index from the store of the owner that storeProducer returns. */
public final class ViewModelByIndexFromOwner extends Lambda implements Function0 {
    /**
     * Each of 0 to 9 selects one class, and any other value, including a negative one, yields
     * PageViewModel; 7 and 9 both select SharedViewModel.
     */
    public final int index;
    public final Fragment owner;
    /**
     * Invoked once per createViewModel call, and its result must be a ViewModelStoreOwner or the
     * cast throws ClassCastException.
     */
    public final Function0 storeProducer;

    public ViewModelByIndexFromOwner(Fragment fragment, FragmentViewModelProducer storeProducer, int index) {
        super(0);
        this.index = index;
        this.owner = fragment;
        this.storeProducer = storeProducer;
    }

    public final ViewModel createViewModel() {
        // Branches differ only in the Kotlin class passed to resolveViewModel; store, extras and
        // scope are gathered the same way each time.
        switch (this.index) {
            case 0: {
                Fragment fragment = this.owner;
                // storeProducer runs here at creation time rather than in the constructor, so the
                // owner it returns only has to be reachable when the view model is first
                // requested.
                ViewModelStore storeOwner = ((ViewModelStoreOwner) this.storeProducer.invoke()).getViewModelStore();
                // Extras come from this fragment rather than from the store's owner, so the
                // default arguments the factory sees are the fragment's own.
                CreationExtras extras = fragment.getDefaultViewModelCreationExtras();
                // Koin definitions are looked up in the scope CommonUtils gives for this fragment,
                // whichever owner holds the store.
                Scope scope = CommonUtils.getKoinScope(fragment);
                // With no key, qualifier or parameters, the provider keys the instance by class,
                // so a second request against the same store returns the stored instance.
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(BaseRepository.class), storeOwner, null, extras, null, scope, null);
            }
            case 1: {
                Fragment fragment = this.owner;
                ViewModelStore storeOwner = ((ViewModelStoreOwner) this.storeProducer.invoke()).getViewModelStore();
                CreationExtras extras = fragment.getDefaultViewModelCreationExtras();
                Scope scope = CommonUtils.getKoinScope(fragment);
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(DialogHostViewModel.class), storeOwner, null, extras, null, scope, null);
            }
            case 2: {
                Fragment fragment = this.owner;
                ViewModelStore storeOwner = ((ViewModelStoreOwner) this.storeProducer.invoke()).getViewModelStore();
                CreationExtras extras = fragment.getDefaultViewModelCreationExtras();
                Scope scope = CommonUtils.getKoinScope(fragment);
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(ContentViewModel.class), storeOwner, null, extras, null, scope, null);
            }
            case 3: {
                Fragment fragment = this.owner;
                ViewModelStore storeOwner = ((ViewModelStoreOwner) this.storeProducer.invoke()).getViewModelStore();
                CreationExtras extras = fragment.getDefaultViewModelCreationExtras();
                Scope scope = CommonUtils.getKoinScope(fragment);
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(ImagePickerViewModel.class), storeOwner, null, extras, null, scope, null);
            }
            case 4: {
                Fragment fragment = this.owner;
                ViewModelStore storeOwner = ((ViewModelStoreOwner) this.storeProducer.invoke()).getViewModelStore();
                CreationExtras extras = fragment.getDefaultViewModelCreationExtras();
                Scope scope = CommonUtils.getKoinScope(fragment);
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(GraphicViewModel.class), storeOwner, null, extras, null, scope, null);
            }
            case 5: {
                Fragment fragment = this.owner;
                ViewModelStore storeOwner = ((ViewModelStoreOwner) this.storeProducer.invoke()).getViewModelStore();
                CreationExtras extras = fragment.getDefaultViewModelCreationExtras();
                Scope scope = CommonUtils.getKoinScope(fragment);
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(StockViewModel.class), storeOwner, null, extras, null, scope, null);
            }
            case 6: {
                Fragment fragment = this.owner;
                ViewModelStore storeOwner = ((ViewModelStoreOwner) this.storeProducer.invoke()).getViewModelStore();
                CreationExtras extras = fragment.getDefaultViewModelCreationExtras();
                Scope scope = CommonUtils.getKoinScope(fragment);
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(PremiumViewModel.class), storeOwner, null, extras, null, scope, null);
            }
            case 7: {
                Fragment fragment = this.owner;
                ViewModelStore storeOwner = ((ViewModelStoreOwner) this.storeProducer.invoke()).getViewModelStore();
                CreationExtras extras = fragment.getDefaultViewModelCreationExtras();
                Scope scope = CommonUtils.getKoinScope(fragment);
                // Cases 7 and 9 resolve the same class with no key, so against the same store they
                // return one shared instance.
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(SharedViewModel.class), storeOwner, null, extras, null, scope, null);
            }
            case 8: {
                Fragment fragment = this.owner;
                ViewModelStore storeOwner = ((ViewModelStoreOwner) this.storeProducer.invoke()).getViewModelStore();
                CreationExtras extras = fragment.getDefaultViewModelCreationExtras();
                Scope scope = CommonUtils.getKoinScope(fragment);
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(CropViewModel.class), storeOwner, null, extras, null, scope, null);
            }
            case 9: {
                Fragment fragment = this.owner;
                ViewModelStore storeOwner = ((ViewModelStoreOwner) this.storeProducer.invoke()).getViewModelStore();
                CreationExtras extras = fragment.getDefaultViewModelCreationExtras();
                Scope scope = CommonUtils.getKoinScope(fragment);
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(SharedViewModel.class), storeOwner, null, extras, null, scope, null);
            }
            default: {
                Fragment fragment = this.owner;
                ViewModelStore storeOwner = ((ViewModelStoreOwner) this.storeProducer.invoke()).getViewModelStore();
                CreationExtras extras = fragment.getDefaultViewModelCreationExtras();
                Scope scope = CommonUtils.getKoinScope(fragment);
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(PageViewModel.class), storeOwner, null, extras, null, scope, null);
            }
        }
    }

    @Override
    public Object invoke() {
        // Each invoke resolves again and calls storeProducer again; reuse of the instance comes
        // from the store, not from this object.
        return createViewModel();
    }
}
