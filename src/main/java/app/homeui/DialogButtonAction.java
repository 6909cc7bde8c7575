/*
 * Supplies the label and the confirm behavior of a dialog button, chosen by variant. Variant 0
 * opens the store and closes the home screen, and 1 dismisses the dialog. Any other value only
 * gives a "got it" label and does nothing on confirm.
 */
package app.homeui;

import android.app.Dialog;

import app.dialog.DialogAction;
import app.viewmodel.BaseActivity;

import ixvelio.app.valvotec.R;
import ixvelio.app.valvotec.screen.home.main.HomeActivity;

import update.AppUpdater;

public final class DialogButtonAction implements DialogAction {
    public final int variant;
    public final BaseActivity owner;

    public DialogButtonAction(BaseActivity owner, int i) {
        this.variant = i;
        this.owner = owner;
    }

    @Override
    public void onConfirm(Dialog dialog) {
        switch (this.variant) {
            case 0:
                // Variants 0 and 1 cast owner to HomeActivity, so they need a HomeActivity owner;
                // only the default label works with any BaseActivity.
                HomeActivity activity = (HomeActivity) this.owner;
                AppUpdater.openStore(activity);
                activity.finish();
                break;
            case 1:
                // A null dialog is ignored, so the cancel variant then does nothing.
                if (dialog != null) {
                    dialog.dismiss();
                    break;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public String getLabel() {
        switch (this.variant) {
            case 0:
                String string = ((HomeActivity) this.owner).getString(R.string.popup_update_available_btn_update);
                return string;
            case 1:
                String string2 = ((HomeActivity) this.owner).getString(R.string.common_cancel);
                return string2;
            default:
                String string3 = this.owner.getString(R.string.common_got_it);
                return string3;
        }
    }
}
