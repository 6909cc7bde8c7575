package com.airbnb.epoxy;

/** EpoxyController under its shrunk name; its models add themselves through addInternal. */
public abstract class y_2 extends EpoxyController {
    @Override
    public void addInternal(EpoxyModel<?> model) {
        super.addInternal(model);
    }
}
