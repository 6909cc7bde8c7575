/*
 * Attaches to a size field of CustomSizeDialog so that each finished edit calls
 * CustomSizeDialog.updateConfirmButton. The before-change and during-change callbacks do nothing.
 */
package app.dialog;

import android.text.Editable;
import android.text.TextWatcher;

/** Re-checks both size fields after each edit; kind 0 watches the width, kind 1 the height. */
public final class SizeTextWatcher implements TextWatcher {
    public final CustomSizeDialog dialog;
    public final int kind;

    public SizeTextWatcher(CustomSizeDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    /**
     * This runs once the edit is already in the field, so updateConfirmButton reads the new text.
     */
    @Override
    public void afterTextChanged(Editable text) {
        CustomSizeDialog.updateConfirmButton(dialog);
    }
}
