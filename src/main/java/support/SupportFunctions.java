package support;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/** Shared helpers reached by short name. */
public final class SupportFunctions {
    private SupportFunctions() {
    }

    /** The remote config that holds keys such as KEY_API_KEY. */
    public static FirebaseRemoteConfig configStore() {
        return FirebaseRemoteConfig.getInstance();
    }

    /**
     * Library residue (coroutines' callUndeliveredElementCatchingException): runs the callback and
     * returns what it threw, wrapped, or null.
     */
    public static androidx.fragment.app.w_2 callCatching(kotlin.jvm.functions.Function1 callback, Object element, androidx.fragment.app.w_2 previous) {
        try {
            callback.invoke(element);
            return previous;
        } catch (Throwable e) {
            return new androidx.fragment.app.w_2("Exception in undelivered element handler for " + element, e);
        }
    }
}
