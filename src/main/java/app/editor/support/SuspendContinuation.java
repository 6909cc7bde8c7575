/*
 * Suspend frame whose invokeSuspend stores the resumed value and re-enters Helpers.suspendAndThrow
 * with itself as the continuation.
 */
package app.editor.support;

import frames.SuspendFrame;

import kit.Helpers;

public final class SuspendContinuation extends SuspendFrame {
    public Object result;
    public int label;

    protected SuspendContinuation() {
        super(null);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // the sign bit marks this frame as being resumed
        label |= 0x80000000;
        return Helpers.suspendAndThrow(null, this);
    }

}
