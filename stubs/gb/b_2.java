// Stands in for Guava's Preconditions (checkNotNull), library residue.
package gb;

public final class b_2 {
    private b_2() {
    }

    public static void n(Object value, String name) {
        if (value == null) throw new NullPointerException(name);
    }

    /** kotlinx.coroutines launch (a null context is the empty one; start and mask are the defaults). */
    public static kotlinx.coroutines.Job y(kotlinx.coroutines.CoroutineScope scope, kotlin.coroutines.CoroutineContext context, int start, kotlin.jvm.functions.Function2 block, int mask) {
        return kotlinx.coroutines.BuildersKt.launch(scope, context != null ? context : kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, block);
    }

    /** kotlinx.coroutines runBlocking on the empty context. */
    public static Object G(kotlin.jvm.functions.Function2 block) {
        try {
            return kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, block);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }
}
