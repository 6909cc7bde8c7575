// Stand-in for Kotlin's SuspendLambda, library residue.
package continuations;

import coroutines.Resumable;

public abstract class SuspendBlock implements Resumable {
    protected final Resumable completion;

    /**
     * Arity is dropped; Kotlin keeps it.
     */
    protected SuspendBlock(int arity, Resumable completion) {
        this.completion = completion;
    }

    public abstract Resumable create(Object value, Resumable completion);

    public abstract Object invokeSuspend(Object result);
}
