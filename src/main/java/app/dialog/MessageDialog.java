/*
 * Builds the whole dialog view in code each time the fragment creates its dialog: a vertical white
 * panel with the icon, title and message, then an end-aligned row of buttons. Callers set the
 * public fields before the fragment is shown, because onCreateDialog reads them at that point. A
 * null icon, title, message or action leaves that piece out.
 */
package app.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import kotlin.jvm.functions.Function0;

/**
 * A dialog with an optional icon, a title, a message and up to two buttons. A button runs its
 * action and then closes the dialog; dismissListener runs whenever the dialog closes.
 */
public class MessageDialog extends DialogFragment {
    public String title;
    public CharSequence message;
    public DialogAction positiveAction;
    public DialogAction negativeAction;
    public Integer iconRes;
    public int gravity = Gravity.CENTER;
    public Function0 dismissListener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext());
        // Twenty density-independent pixels converted to physical pixels. At a density of 3.0 this
        // gives 60 px of padding on every side.
        int pad = (int) (20 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        root.setBackgroundColor(Color.WHITE);
        if (iconRes != null) {
            ImageView icon = new ImageView(requireContext());
            icon.setImageResource(iconRes);
            root.addView(icon, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // setTextSize takes sp, so the title is 20sp and the message 15sp. addText returns early
        // for a null text.
        addText(root, title, 20f);
        addText(root, message, 15f);
        LinearLayout buttons = new LinearLayout(requireContext());
        buttons.setGravity(Gravity.END);
        // The negative button is added first, so it sits to the left of the positive one in the
        // end-aligned row.
        addButton(buttons, dialog, negativeAction);
        addButton(buttons, dialog, positiveAction);
        root.addView(buttons);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            // The transparent window background leaves only the white panel visible. The window
            // spans the screen width, wraps the content height and is placed by gravity, which is
            // centred unless a caller changes it.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(gravity);
        }
        return dialog;
    }

    private void addText(LinearLayout root, CharSequence text, float size) {
        if (text == null) {
            return;
        }
        TextView view = new TextView(requireContext());
        view.setText(text);
        view.setTextSize(size);
        view.setTextColor(Color.BLACK);
        root.addView(view);
    }

    private void addButton(LinearLayout buttons, Dialog dialog, DialogAction action) {
        if (action == null) {
            return;
        }
        Button button = new Button(requireContext());
        button.setText(action.getLabel());
        // The action gets the Dialog itself, then the fragment closes. The isAdded check skips the
        // close once the fragment is detached. dismissAllowingStateLoss lets the close go through
        // even after the activity has saved its state.
        button.setOnClickListener((View v) -> {
            action.onConfirm(dialog);
            if (isAdded()) {
                dismissAllowingStateLoss();
            }
        });
        buttons.addView(button);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // super.onDismiss runs before the listener. A button click also ends up here, after its
        // own action has run.
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.invoke();
        }
    }
}
