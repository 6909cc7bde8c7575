/*
 * Holds the custom size dialog's width and height fields with their titles, the dialog title and
 * subtitle, and the cancel and apply controls, all set once by the constructor.
 */
package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Views of dialog_template_custom_size: width and height fields, cancel and apply. */
public final class CustomSizeDialogBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final EditText hEdt;
    public final TextView hTitle;
    public final TextView subTitle;
    public final TextView title;
    /**
     * tvApply is typed as a LinearLayout while tvCancel is a TextView, so only View and layout
     * methods apply to it.
     */
    public final LinearLayout tvApply;
    public final TextView tvCancel;
    public final EditText wEdt;
    public final TextView wTitle;

    /**
     * hEdt and wEdt are both EditText and sit apart in the parameter list. Swapping them still
     * compiles but exchanges the width and height fields.
     */
    public CustomSizeDialogBinding(ConstraintLayout root, EditText hEdt, TextView hTitle, TextView subTitle, TextView title,
            LinearLayout tvApply, TextView tvCancel, EditText wEdt, TextView wTitle) {
        this.root = root;
        this.hEdt = hEdt;
        this.hTitle = hTitle;
        this.subTitle = subTitle;
        this.title = title;
        this.tvApply = tvApply;
        this.tvCancel = tvCancel;
        this.wEdt = wEdt;
        this.wTitle = wTitle;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
