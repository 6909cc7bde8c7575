package support;

/** Library residue: the coroutines helper behind undelivered channel elements. */
public final class SupportFunctions {
    private SupportFunctions() {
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
