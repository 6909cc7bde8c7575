package com.airbnb.epoxy;

import android.view.View;
import android.view.ViewGroup;

/** EpoxyModel under its shrunk name: Epoxy's members hand on to the shrunk ones the models override. */
public abstract class g0_2 extends EpoxyModel<Object> {
    /** getDefaultLayout. */
    public abstract int i();

    @Override
    protected final int getDefaultLayout() {
        return i();
    }

    /** buildView. */
    public View h(ViewGroup parent) {
        return super.buildView(parent);
    }

    @Override
    public final View buildView(ViewGroup parent) {
        return h(parent);
    }

    /** bind. */
    public void f(Object view) {
    }

    @Override
    public final void bind(Object view) {
        f(view);
    }

    /** bind against the model bound before, or null when that was of another type. */
    public void e(g0_2 previousModel, Object view) {
        f(view);
    }

    @Override
    public final void bind(Object view, EpoxyModel<?> previousModel) {
        e(previousModel instanceof g0_2 ? (g0_2) previousModel : null, view);
    }

    /** unbind. */
    public void r(Object view) {
    }

    @Override
    public final void unbind(Object view) {
        r(view);
    }

    /** getSpanSize: the whole row by default. */
    public int j(int totalSpanCount) {
        return totalSpanCount;
    }

    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return j(totalSpanCount);
    }

    /** getViewType. */
    public int k() {
        return super.getViewType();
    }

    @Override
    protected final int getViewType() {
        return k();
    }

    /** id(long). */
    public g0_2 l(long id) {
        super.id(id);
        return this;
    }

    /** id(CharSequence). */
    public g0_2 m(CharSequence id) {
        super.id(id);
        return this;
    }

    /** onMutation. */
    public final void o() {
        onMutation();
    }

    /** addTo, for controllers that let their models add themselves. */
    public void c(y_2 controller) {
        super.addTo(controller);
    }

    @Override
    public void addTo(EpoxyController controller) {
        if (controller instanceof y_2) {
            c((y_2) controller);
        } else {
            super.addTo(controller);
        }
    }

    /** addWithDebugValidation. */
    public final void d(y_2 controller) {
        addWithDebugValidation(controller);
    }

    /** validateStateHasNotChangedSinceAdded. */
    public final void s(int position, String message) {
        validateStateHasNotChangedSinceAdded(message, position);
    }
}
