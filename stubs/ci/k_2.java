// Stands in for kotlinx.coroutines' internal CancellableContinuationImpl, library residue.
package ci;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * p does nothing here, unlike kotlinx.coroutines' detachChild, which disposes the parent handle.
 */
public class k_2 {
    public static final AtomicIntegerFieldUpdater<k_2> h = AtomicIntegerFieldUpdater.newUpdater(k_2.class, "decision");
    public static final AtomicReferenceFieldUpdater<k_2, Object> i =
            AtomicReferenceFieldUpdater.newUpdater(k_2.class, Object.class, "state");

    public final int mode;
    public final hh.e_2 delegate;
    volatile int decision = 536870911;
    volatile Object state = b_2.c;

    public k_2(int mode, hh.e_2 delegate) {
        this.mode = mode;
        this.delegate = delegate;
    }

    /** detachChild: drops the parent handle. */
    public void p() {
    }
}
