// Stand-in for kotlinx.coroutines' FlowCoroutine (library residue).
package ci;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class w1_2 {
    public final CoroutineContext context;
    public final Continuation continuation;

    public w1_2(CoroutineContext context, Continuation continuation, int mode) {
        this.context = context;
        this.continuation = continuation;
    }
}
