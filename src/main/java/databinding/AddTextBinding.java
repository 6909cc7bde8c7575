/*
 * Holds the add-text dialog's views: the text field, three gravity buttons, a size slider, short
 * and full style lists, the cancel, done and close controls, and two bottom panels for the
 * keyboard and the list. All are final fields set once by the constructor, which does no lookup,
 * so the caller supplies each view in order.
 */
package databinding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.slider.Slider;

/** Views of dialog_fragment_add_text. */
public final class AddTextBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout bottomLayout;
    public final ImageView btnClose;
    public final EditText edtText;
    public final ImageView gravityCenter;
    public final ImageView gravityEnd;
    public final ImageView gravityStart;
    public final ConstraintLayout llBottomKeyboard;
    public final ConstraintLayout llBottomList;
    public final EpoxyRecyclerView rcvStyles;
    public final EpoxyRecyclerView rcvStylesShort;
    /**
     * A Material Slider reports its value as a float, so any text size read from it arrives as a
     * float.
     */
    public final Slider sliderTextSize;
    public final TextView tvAllStyles;
    public final TextView tvCancel;
    public final TextView tvDone;

    /**
     * Several adjacent parameters share a type, such as the three gravity ImageViews, the two
     * bottom ConstraintLayouts and the two style lists. A swapped pair among them compiles but
     * binds the wrong view.
     */
    public AddTextBinding(ConstraintLayout root, ConstraintLayout bottomLayout, ImageView btnClose, EditText edtText,
            ImageView gravityCenter, ImageView gravityEnd, ImageView gravityStart, ConstraintLayout llBottomKeyboard,
            ConstraintLayout llBottomList, EpoxyRecyclerView rcvStyles, EpoxyRecyclerView rcvStylesShort,
            Slider sliderTextSize, TextView tvAllStyles, TextView tvCancel, TextView tvDone) {
        this.root = root;
        this.bottomLayout = bottomLayout;
        this.btnClose = btnClose;
        this.edtText = edtText;
        this.gravityCenter = gravityCenter;
        this.gravityEnd = gravityEnd;
        this.gravityStart = gravityStart;
        this.llBottomKeyboard = llBottomKeyboard;
        this.llBottomList = llBottomList;
        this.rcvStyles = rcvStyles;
        this.rcvStylesShort = rcvStylesShort;
        this.sliderTextSize = sliderTextSize;
        this.tvAllStyles = tvAllStyles;
        this.tvCancel = tvCancel;
        this.tvDone = tvDone;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
