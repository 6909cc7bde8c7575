// Stand-in for Retrofit internals (library residue): the callback that resumes a suspended call.
package app.editor.support;

import coroutines.ResumableTask;

public final class ResumeCallback {
    public final ResumableTask task;
    public final int tag;

    public ResumeCallback(ResumableTask task, int tag) {
        this.task = task;
        this.tag = tag;
    }
}
