// Stand-in for Kotlin's ContinuationImpl (library residue): a suspended frame.
package frames;

public abstract class SuspendFrame {
    protected SuspendFrame(Object completion) {
    }

    public abstract Object invokeSuspend(Object result);
}
