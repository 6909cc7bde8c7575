package com.airbnb.epoxy;

import android.view.ViewParent;

/** EpoxyModelWithHolder under its shrunk name: Epoxy's members hand on to the shrunk ones the models override. */
public abstract class i0_2 extends EpoxyModelWithHolder<c0_2> {
    /** createNewHolder. */
    public abstract c0_2 u();

    @Override
    protected final c0_2 createNewHolder(ViewParent parent) {
        return u();
    }

    /** getDefaultLayout. */
    public abstract int i();

    @Override
    protected final int getDefaultLayout() {
        return i();
    }

    /** bind, given the holder. */
    public void t(c0_2 holder) {
        f(holder);
    }

    /** bind, given the holder as an object. */
    public void f(Object holder) {
    }

    @Override
    public final void bind(c0_2 holder) {
        t(holder);
    }

    /** unbind. */
    public void r(Object holder) {
    }

    @Override
    public final void unbind(c0_2 holder) {
        r(holder);
    }

    /** id(long). */
    public i0_2 l(long id) {
        super.id(id);
        return this;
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
