// Epoxy WrappedEpoxyModelClickListener (residue).
package com.airbnb.epoxy;

public class i1_2 {
}
