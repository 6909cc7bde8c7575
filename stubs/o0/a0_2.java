// Stand-in for Compose runtime's snapshot state observer (library residue).
package o0;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.functions.Function1;

public final class a0_2 {
    /** Runs a notification task (the observer's onChangedExecutor). */
    public final Function1<Object, Object> a;
    /** Applied changes not yet sent. */
    public final AtomicReference<Object> b = new AtomicReference<>();

    public a0_2(Function1<Object, Object> onChangedExecutor) {
        this.a = onChangedExecutor;
    }

    /** Takes the pending changes; true when there were any to send. */
    public static boolean a(a0_2 observer) {
        return observer.b.getAndSet(null) != null;
    }
}
