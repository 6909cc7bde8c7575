package hh;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.reflect.KClass;

import org.koin.androidx.viewmodel.GetViewModelKt;
import org.koin.core.scope.Scope;

// Outlined helpers the callers reach by short name.
public final class g_2 {
    private g_2() {
    }

    /** Kotlin String.toInt(). */
    public static int L(String value) {
        return Integer.parseInt(value);
    }

    /** Koin view-model resolution in the given store, with no key, qualifier or parameters. */
    public static ViewModel D(KClass viewModelClass, ViewModelStore store, CreationExtras extras, Scope scope) {
        return GetViewModelKt.resolveViewModel(viewModelClass, store, null, extras, null, scope, null);
    }

    /** Library residue (coroutines' updateUndispatchedCompletion): no undispatched coroutine. */
    public static ci.f2_2 M(hh.e_2 continuation, kotlin.coroutines.CoroutineContext context, Object oldValue) {
        return null;
    }

    /** Library residue (kotlinx startUndispatchedOrReturn): the flow block is not run here, so it completes at once. */
    public static Object G(ci.w1_2 coroutine, Object receiver, gi.t_2 block) {
        return kotlin.Unit.INSTANCE;
    }
}
