// Stands in for kotlinx.coroutines' internal DispatchedContinuation, library residue.
package hi;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class i_2 implements hh.e_2 {
    public static final AtomicReferenceFieldUpdater<i_2, Object> j =
            AtomicReferenceFieldUpdater.newUpdater(i_2.class, Object.class, "reusable");

    /** The wrapped continuation. */
    public hh.e_2 g;
    /** The thread-context count or element. */
    public Object i;
    volatile Object reusable;
}
