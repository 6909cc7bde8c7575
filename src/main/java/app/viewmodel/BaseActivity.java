package app.viewmodel;

import android.app.Dialog;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.dialog.MessageDialog;

import kotlin.jvm.functions.Function0;

import ixvelio.app.valvotec.R;

/** The app's base activity: message dialogs and a blocking loader. */
public class BaseActivity extends AppCompatActivity {
    private Dialog loading;

    /**
     * Shows a message dialog. A null button text takes the default label; the negative button
     * shows only with a negative action.
     */
    public static void showDialog(BaseActivity activity, Integer iconRes, String title, CharSequence message,
                                  String positiveText, String negativeText, Function0 onPositive, Function0 onNegative) {
        MessageDialog dialog = new MessageDialog();
        dialog.iconRes = iconRes;
        dialog.title = title;
        dialog.message = message;
        dialog.positiveAction = new DialogButton(positiveText != null ? positiveText : activity.getString(R.string.common_ok), onPositive, 1);
        dialog.negativeAction = onNegative != null
                ? new DialogButton(negativeText != null ? negativeText : activity.getString(R.string.common_cancel), onNegative, 1)
                : null;
        dialog.show(activity.getSupportFragmentManager(), null);
    }

    /** Shows the loader with the text (none when empty); back does not close it. */
    public void showLoading(String text) {
        hideLoading();
        LinearLayout box = new LinearLayout(this);
        box.setGravity(Gravity.CENTER);
        box.addView(new ProgressBar(this));
        if (!text.isEmpty()) {
            TextView label = new TextView(this);
            label.setText(text);
            box.addView(label);
        }
        loading = new Dialog(this);
        loading.setCancelable(false);
        loading.setContentView(box);
        loading.show();
    }

    public void hideLoading() {
        if (loading != null) {
            loading.dismiss();
            loading = null;
        }
    }
}
