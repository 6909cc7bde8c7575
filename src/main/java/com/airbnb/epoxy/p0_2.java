package com.airbnb.epoxy;

/** GeneratedModel under its shrunk name, with the shrunk member names handing on to Epoxy's. */
public interface p0_2 extends GeneratedModel<Object> {
    /** Before bind: the bound object and its position. */
    void a(Object object, int position);

    /** After bind: the position and the bound object. */
    void b(int position, Object object);

    @Override
    default void handlePreBind(EpoxyViewHolder holder, Object object, int position) {
        a(object, position);
    }

    @Override
    default void handlePostBind(Object object, int position) {
        b(position, object);
    }
}
