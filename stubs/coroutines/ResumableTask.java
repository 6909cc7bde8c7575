// Stand-in for kotlinx.coroutines' CancellableContinuationImpl (library residue).
package coroutines;

import app.editor.support.CancelHandler;

public final class ResumableTask {
    public final int resumeMode;
    public final Object delegate;
    private Object result;

    public ResumableTask(int resumeMode, Object delegate) {
        this.resumeMode = resumeMode;
        this.delegate = delegate;
    }

    /**
     * Drops the handler; kotlinx would run it on cancellation.
     */
    public void onCancel(CancelHandler handler) {
    }

    public Object getResult() {
        return result;
    }
}
