package widgets;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentManager;

import app.dialog.MessageDialog;

import kotlin.jvm.functions.Function0;

/** A message dialog with a dismiss action; b0 sets whether it can be cancelled, d0 shows it. */
public class AlertDialogFragment extends MessageDialog {
    public Object extraOption;
    public Function0 dismissAction;

    public final void b0(boolean cancelable) {
        setCancelable(cancelable);
    }

    public final void d0(FragmentManager manager, String tag) {
        show(manager, tag);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissAction != null) {
            dismissAction.invoke();
        }
    }
}
