// Stands in for a Compose inset default (a Dp value), library residue.
package app.ui.compose;

public final class InsetDefaults {
    public static final float inset = 0f;

    private InsetDefaults() {
    }
}
