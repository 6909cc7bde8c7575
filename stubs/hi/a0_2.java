// Stands in for kotlinx.coroutines' internal ThreadContext helpers, library residue.
package hi;

import kotlin.coroutines.CoroutineContext;

public final class a0_2 {
    /** NO_THREAD_ELEMENTS: nothing was swapped in. */
    public static final Object a = new Object();

    private a0_2() {
    }

    public static Object c(CoroutineContext context, Object countOrElement) {
        return a;
    }

    public static void a(CoroutineContext context, Object oldState) {
    }
}
