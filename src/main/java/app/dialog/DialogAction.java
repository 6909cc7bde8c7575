package app.dialog;

import android.app.Dialog;

/** A button of a message dialog: its label and what it does. */
public interface DialogAction {
    void onConfirm(Dialog dialog);

    String getLabel();
}
