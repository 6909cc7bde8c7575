package observer;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/** A LiveData observer that hands each value to a function (kind 1). */
public final class ObserverAdapter implements Observer {
    public final int kind;
    public final Function1 action;

    public ObserverAdapter(int kind, Function1 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public void onChanged(Object value) {
        action.invoke(value);
    }
}
