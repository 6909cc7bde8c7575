/*
 * Sizes a dialog fragment's window to MATCH_PARENT in both directions. It does nothing when the
 * fragment has no dialog yet or the dialog has no window, so it only works once the dialog has
 * been created.
 */
package dialogs;

import android.app.Dialog;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

/** Helpers for dialog fragments. */
public final class DialogExtensions {
    private DialogExtensions() {
    }

    /** Lets the dialog's window fill the screen. */
    public static void configure(DialogFragment fragment) {
        Dialog dialog = fragment.getDialog();
        Window window = dialog != null ? dialog.getWindow() : null;
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }
}
