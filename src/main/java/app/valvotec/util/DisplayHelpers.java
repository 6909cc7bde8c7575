package app.valvotec.util;

import android.content.res.Resources;

/** The app's colour and size helpers. */
public final class DisplayHelpers {
    private DisplayHelpers() {
    }

    /** The colour as "#RRGGBB" when opaque, else "#AARRGGBB", upper case: -1 gives "#FFFFFF", 0 "#00000000". */
    public static String toColorHex(int color) {
        return (color >>> 24) == 0xFF ? String.format("#%06X", color & 0xFFFFFF) : String.format("#%08X", color);
    }

    /** Marks the layer editor busy while a save or a background change runs. */
    public static void showEditorLoading(ixvelio.app.valvotec.screen.editor.main.LayerEditorActivity activity) {
        activity.getViewModel().getUiState().setValue(new app.editor.state.EditorUiStateLoading(true));
    }

    /** Density-independent pixels to whole screen pixels. */
    public static int dpToPx(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /** Library residue (kotlin.time's convertDurationUnit): the value moved from one unit to another. */
    public static long convertDurationUnit(long value, bi.c_2 from, bi.c_2 to) {
        return to.c.convert(value, from.c);
    }

    /** Library residue (Compose's Updater.set): nothing to apply outside a composition. */
    public static void updaterSet(app.flow.FlowContext composer, modifier.ModifierChain modifier, Object setter) {
    }
}
