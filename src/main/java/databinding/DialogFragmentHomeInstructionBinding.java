package databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Binding of dialog_fragment_home_instruction: the close view and the add-photo action view. */
public final class DialogFragmentHomeInstructionBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final View closeView;
    public final View actionView;

    /** The last argument is the layout variant; 1 is the home instruction. */
    public DialogFragmentHomeInstructionBinding(ConstraintLayout root, View closeView, View actionView, int variant) {
        this.root = root;
        this.closeView = closeView;
        this.actionView = actionView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
