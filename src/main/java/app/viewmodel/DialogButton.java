/*
 * Provides a dialog button whose label and confirm action depend on type. For types 0 and 1, name
 * is the label and callback holds a Function0 that runs on confirm. For type 2, set by the
 * HomeActivity constructor, name holds an optional URL and callback holds the activity, which
 * supplies the label text and is finished after the URL or the store is opened.
 */
package app.viewmodel;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import app.dialog.DialogAction;
import update.AppUpdater;

import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import ixvelio.app.valvotec.R;
import ixvelio.app.valvotec.screen.home.main.HomeActivity;

public final class DialogButton implements DialogAction {
    public final Object callback;
    public final String name;
    // 0: runs the callback, 1: runs the callback if set, 2: force-update button of HomeActivity
    public final int type;

    public DialogButton(String name, Function0 action, int type) {
        this.type = type;
        this.name = name;
        this.callback = action;
    }

    @Override
    public final void onConfirm(Dialog dialog) {
        switch (this.type) {
            case 0:
                ((Function0) this.callback).invoke();
                return;
            case 1:
                // On type 1 a null callback makes confirming do nothing, whereas type 0 invokes
                // the callback without a null check.
                Function0 action = (Function0) this.callback;
                if (action != null) {
                    action.invoke();
                    return;
                }
                return;
            default:
                String url = this.name;
                // A null name, or one that is empty or only whitespace such as "  ", sends the
                // user to the store; any other name is parsed as a URI and opened with an
                // ACTION_VIEW intent.
                boolean noUrl = url == null || StringsKt.isBlank(url);
                HomeActivity homeActivity = (HomeActivity) this.callback;
                if (noUrl) {
                    AppUpdater.openStore(homeActivity);
                } else {
                    homeActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                }
                // Both branches reach this line, so the home screen closes after the button is
                // confirmed whether or not a URL was given.
                homeActivity.finish();
                return;
        }
    }

    @Override
    public final String getLabel() {
        switch (this.type) {
            case 0:
            case 1:
                return this.name;
            default:
                String string = ((HomeActivity) this.callback).getString(R.string.popup_force_update_btn_update);
                return string;
        }
    }

    public DialogButton(HomeActivity homeActivity, String url) {
        this.type = 2;
        this.callback = homeActivity;
        this.name = url;
    }
}
