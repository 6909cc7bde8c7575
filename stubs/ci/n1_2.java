// Stand-in for kotlinx.coroutines' JobSupport internals (library residue): the parent-handle field.
package ci;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class n1_2 {
    public static final AtomicReferenceFieldUpdater<n1_2, Object> d =
            AtomicReferenceFieldUpdater.newUpdater(n1_2.class, Object.class, "parentHandle");

    private volatile Object parentHandle;
}
