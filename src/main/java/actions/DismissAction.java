package actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Runs the given action when a dialog is dismissed (kind 8). */
public final class DismissAction implements Function0<Unit> {
    public final int kind;
    public final Function0 action;

    public DismissAction(int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public Unit invoke() {
        action.invoke();
        return Unit.INSTANCE;
    }
}
