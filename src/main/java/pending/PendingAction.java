package pending;

import kotlin.jvm.functions.Function0;

/** Work queued until its screen is in front; kind 2 is a screen launch. */
public final class PendingAction {
    public final int kind;
    public final Function0 action;

    public PendingAction(int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }
}
