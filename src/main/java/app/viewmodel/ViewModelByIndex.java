/*
 * Builds one view model on demand: invoke delegates to createViewModel, which switches on index to
 * pick a class and resolves it through Koin against the owning activity. Every branch repeats the
 * same lookups: the activity's ViewModelStore, its default creation extras, the Koin scope from
 * CommonUtils and the Kotlin class. No branch passes a key, qualifier or parameters. Because the
 * store belongs to the activity, the resolved instance lives as long as that store, and indexes
 * that name the same class share one instance.
 */
package app.viewmodel;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.compose.ComposeViewModel;
import app.dialog.DialogViewModel;
import app.editor.layer.EditorStateHolder;
import app.editor.layer.TemplateRepository;
import home.TemplateViewModel;
import home.HomeViewModel;
import app.host.HostViewModel;
import org.koin.androidx.viewmodel.GetViewModelKt;
import splashlogic.SplashViewModel;
import premium.PremiumViewModel;
import app.render.CommonUtils;
import app.settings.SettingsViewModel;
import app.shared.SharedViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import org.koin.core.scope.Scope;

import ixvelio.app.valvotec.screen.picker.PickerViewModel;

/** Resolves the activity-scoped view model selected by index through Koin. */
public final class ViewModelByIndex extends Lambda implements Function0 {
    /**
     * Selects the class that createViewModel resolves. Each of 0 to 12 maps to one class, and any
     * other value, including a negative one, yields SplashViewModel.
     */
    public final int index;
    /**
     * The activity whose store, creation extras and Koin scope every branch reads; it is kept from
     * construction and used only when createViewModel runs.
     */
    public final ComponentActivity owner;

    public ViewModelByIndex(ComponentActivity activity, int index) {
        // Arity 0 for the Kotlin Lambda base, matching the no-argument invoke.
        super(0);
        this.index = index;
        this.owner = activity;
    }

    public final ViewModel createViewModel() {
        // Only the Kotlin class differs between branches, so adding an index means copying a
        // branch and changing that class while the other lookups stay as they are.
        switch (this.index) {
            case 0: {
                ComponentActivity activity = this.owner;
                // Using the activity's own store scopes the result to the activity, so a later
                // request to the same store for the same class gets the instance already held
                // instead of a new one.
                ViewModelStore storeOwner = activity.getViewModelStore();
                // The activity's default extras carry the application, the saved-state registry
                // owner and the intent's extras as default arguments into creation.
                CreationExtras extras = activity.getDefaultViewModelCreationExtras();
                // Koin looks up the view model's definition and its dependencies in the scope
                // CommonUtils returns for this activity.
                Scope scope = CommonUtils.getKoinScope(activity);
                KClass viewModelClass = Reflection.getOrCreateKotlinClass(BaseRepository.class);
                // A null key makes the provider store the instance under a key derived from the
                // class, and the null qualifier and parameters select the unqualified definition
                // with no injected arguments.
                return GetViewModelKt.resolveViewModel(viewModelClass, storeOwner, null, extras, null, scope, null);
            }
            case 1: {
                ComponentActivity activity = this.owner;
                ViewModelStore storeOwner = activity.getViewModelStore();
                CreationExtras extras = activity.getDefaultViewModelCreationExtras();
                Scope scope = CommonUtils.getKoinScope(activity);
                KClass viewModelClass = Reflection.getOrCreateKotlinClass(DialogViewModel.class);
                return GetViewModelKt.resolveViewModel(viewModelClass, storeOwner, null, extras, null, scope, null);
            }
            case 2: {
                ComponentActivity activity = this.owner;
                ViewModelStore storeOwner = activity.getViewModelStore();
                CreationExtras extras = activity.getDefaultViewModelCreationExtras();
                Scope scope = CommonUtils.getKoinScope(activity);
                KClass viewModelClass = Reflection.getOrCreateKotlinClass(ComposeViewModel.class);
                return GetViewModelKt.resolveViewModel(viewModelClass, storeOwner, null, extras, null, scope, null);
            }
            case 3: {
                ComponentActivity activity = this.owner;
                ViewModelStore storeOwner = activity.getViewModelStore();
                CreationExtras extras = activity.getDefaultViewModelCreationExtras();
                Scope scope = CommonUtils.getKoinScope(activity);
                KClass viewModelClass = Reflection.getOrCreateKotlinClass(EditorStateHolder.class);
                return GetViewModelKt.resolveViewModel(viewModelClass, storeOwner, null, extras, null, scope, null);
            }
            case 4: {
                ComponentActivity activity = this.owner;
                ViewModelStore storeOwner = activity.getViewModelStore();
                CreationExtras extras = activity.getDefaultViewModelCreationExtras();
                Scope scope = CommonUtils.getKoinScope(activity);
                // Cases 4 and 6 both resolve TemplateRepository from the same store with no key,
                // so they return the same instance.
                KClass viewModelClass = Reflection.getOrCreateKotlinClass(TemplateRepository.class);
                return GetViewModelKt.resolveViewModel(viewModelClass, storeOwner, null, extras, null, scope, null);
            }
            case 5: {
                ComponentActivity activity = this.owner;
                ViewModelStore storeOwner = activity.getViewModelStore();
                CreationExtras extras = activity.getDefaultViewModelCreationExtras();
                Scope scope = CommonUtils.getKoinScope(activity);
                KClass viewModelClass = Reflection.getOrCreateKotlinClass(HomeViewModel.class);
                return GetViewModelKt.resolveViewModel(viewModelClass, storeOwner, null, extras, null, scope, null);
            }
            case 6: {
                ComponentActivity activity = this.owner;
                ViewModelStore storeOwner = activity.getViewModelStore();
                CreationExtras extras = activity.getDefaultViewModelCreationExtras();
                Scope scope = CommonUtils.getKoinScope(activity);
                KClass viewModelClass = Reflection.getOrCreateKotlinClass(TemplateRepository.class);
                return GetViewModelKt.resolveViewModel(viewModelClass, storeOwner, null, extras, null, scope, null);
            }
            case 7: {
                ComponentActivity activity = this.owner;
                ViewModelStore storeOwner = activity.getViewModelStore();
                CreationExtras extras = activity.getDefaultViewModelCreationExtras();
                Scope scope = CommonUtils.getKoinScope(activity);
                KClass viewModelClass = Reflection.getOrCreateKotlinClass(TemplateViewModel.class);
                return GetViewModelKt.resolveViewModel(viewModelClass, storeOwner, null, extras, null, scope, null);
            }
            case 8: {
                ComponentActivity activity = this.owner;
                ViewModelStore storeOwner = activity.getViewModelStore();
                CreationExtras extras = activity.getDefaultViewModelCreationExtras();
                Scope scope = CommonUtils.getKoinScope(activity);
                KClass viewModelClass = Reflection.getOrCreateKotlinClass(PickerViewModel.class);
                return GetViewModelKt.resolveViewModel(viewModelClass, storeOwner, null, extras, null, scope, null);
            }
            case 9: {
                ComponentActivity activity = this.owner;
                ViewModelStore storeOwner = activity.getViewModelStore();
                CreationExtras extras = activity.getDefaultViewModelCreationExtras();
                Scope scope = CommonUtils.getKoinScope(activity);
                KClass viewModelClass = Reflection.getOrCreateKotlinClass(PremiumViewModel.class);
                return GetViewModelKt.resolveViewModel(viewModelClass, storeOwner, null, extras, null, scope, null);
            }
            case 10: {
                ComponentActivity activity = this.owner;
                ViewModelStore storeOwner = activity.getViewModelStore();
                CreationExtras extras = activity.getDefaultViewModelCreationExtras();
                Scope scope = CommonUtils.getKoinScope(activity);
                KClass viewModelClass = Reflection.getOrCreateKotlinClass(SharedViewModel.class);
                return GetViewModelKt.resolveViewModel(viewModelClass, storeOwner, null, extras, null, scope, null);
            }
            case 11: {
                ComponentActivity activity = this.owner;
                ViewModelStore storeOwner = activity.getViewModelStore();
                CreationExtras extras = activity.getDefaultViewModelCreationExtras();
                Scope scope = CommonUtils.getKoinScope(activity);
                KClass viewModelClass = Reflection.getOrCreateKotlinClass(HostViewModel.class);
                return GetViewModelKt.resolveViewModel(viewModelClass, storeOwner, null, extras, null, scope, null);
            }
            case 12: {
                ComponentActivity activity = this.owner;
                ViewModelStore storeOwner = activity.getViewModelStore();
                CreationExtras extras = activity.getDefaultViewModelCreationExtras();
                Scope scope = CommonUtils.getKoinScope(activity);
                KClass viewModelClass = Reflection.getOrCreateKotlinClass(SettingsViewModel.class);
                return GetViewModelKt.resolveViewModel(viewModelClass, storeOwner, null, extras, null, scope, null);
            }
            // Reached by any index outside 0 to 12, so an out-of-range index produces
            // SplashViewModel rather than throwing.
            default: {
                ComponentActivity activity = this.owner;
                ViewModelStore storeOwner = activity.getViewModelStore();
                CreationExtras extras = activity.getDefaultViewModelCreationExtras();
                Scope scope = CommonUtils.getKoinScope(activity);
                KClass viewModelClass = Reflection.getOrCreateKotlinClass(SplashViewModel.class);
                return GetViewModelKt.resolveViewModel(viewModelClass, storeOwner, null, extras, null, scope, null);
            }
        }
    }

    @Override
    public Object invoke() {
        return createViewModel();
    }
}
