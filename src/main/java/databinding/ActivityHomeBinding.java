/*
 * Holds the views of the home screen's layout as final fields, set once through the constructor
 * and never reassigned, so a caller reads each view directly instead of looking it up by id. The
 * class does no inflation or lookup itself, so whoever builds it must pass every view. getRoot
 * hands back the top layout for the activity to display.
 */
package databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import ixvelio.app.valvotec.screen.home.view.HomeEpoxyRecyclerView;

/** Views of activity_home; the add-photo button is the screen's action button. */
public final class ActivityHomeBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageButton ibMenu;
    public final TextView imgLogo;
    public final LinearLayout ivPhoto;
    public final ImageView ivProBadgeSetting;
    public final LinearLayout ivTakePhoto;
    public final HomeEpoxyRecyclerView rcvHomeService;
    /**
     * Typed as an ExtendedFloatingActionButton, so callers can use its extend and shrink calls
     * without a cast.
     */
    public final ExtendedFloatingActionButton actionButton;

    public ActivityHomeBinding(ConstraintLayout root, ImageButton ibMenu, TextView imgLogo, LinearLayout ivPhoto, ImageView ivProBadgeSetting,
                               LinearLayout ivTakePhoto, HomeEpoxyRecyclerView rcvHomeService, ExtendedFloatingActionButton actionButton) {
        this.root = root;
        this.ibMenu = ibMenu;
        this.imgLogo = imgLogo;
        this.ivPhoto = ivPhoto;
        this.ivProBadgeSetting = ivProBadgeSetting;
        this.ivTakePhoto = ivTakePhoto;
        this.rcvHomeService = rcvHomeService;
        this.actionButton = actionButton;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
