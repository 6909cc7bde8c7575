/*
 * A one-argument click callback for the home instruction dialog; variant 0 sends a fragment result
 * to the dialog's parent fragment manager before dismissing, any other variant just dismisses.
 */
package app.homeui;

import android.os.Bundle;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Variant 0 is the add-photo button: it reports "RK_HOME_INSTRUCTION" and closes; 1 only closes. */
public final class InstructionClickAction extends Lambda<Unit> implements Function1<View, Unit> {
    public final HomeInstructionDialog dialog;
    public final int variant;

    public InstructionClickAction(HomeInstructionDialog dialog, int variant) {
        super(1);
        this.dialog = dialog;
        this.variant = variant;
    }

    @Override
    public Unit invoke(View view) {
        if (variant == 0) {
            // The Bundle is empty, so listeners get only the key as the signal.
            dialog.getParentFragmentManager().setFragmentResult("RK_HOME_INSTRUCTION", new Bundle());
        }
        dialog.dismiss();
        return Unit.INSTANCE;
    }
}
