package app.dialog;

import android.os.Bundle;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Clicks of the custom-size dialog. Kind 0 (cancel) closes it; kind 1 (apply) posts the entered
 * width and height under "CustomSizeDialogFragment", then closes it.
 */
public final class DialogClickListener extends Lambda<Unit> implements Function1<View, Unit> {
    public final CustomSizeDialog dialog;
    public final int kind;

    public DialogClickListener(CustomSizeDialog dialog, int kind) {
        super(1);
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public Unit invoke(View view) {
        if (kind == 1) {
            Bundle result = new Bundle();
            result.putInt("width", Integer.parseInt(dialog.binding.wEdt.getText().toString()));
            result.putInt("height", Integer.parseInt(dialog.binding.hEdt.getText().toString()));
            dialog.getParentFragmentManager().setFragmentResult("CustomSizeDialogFragment", result);
        }
        dialog.dismiss();
        return Unit.INSTANCE;
    }
}
