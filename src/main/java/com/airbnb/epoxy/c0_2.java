package com.airbnb.epoxy;

/** EpoxyHolder under its shrunk name. */
public abstract class c0_2 extends EpoxyHolder {
}
