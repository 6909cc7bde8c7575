/*
 * Groups the template home screen's views into final fields filled once by the constructor. No
 * lookup or inflation happens here, so the caller supplies each view, and getRoot returns the top
 * layout to show.
 */
package databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ixvelio.app.valvotec.screen.home.view.HomeEpoxyRecyclerView;

/** Views of activity_home_template. */
public final class ActivityHomeTemplateBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView back;
    public final ImageButton ibMenu;
    public final ImageView ivProBadgeSetting;
    /**
     * The list has the same HomeEpoxyRecyclerView type as the home screen binding's list, so code
     * written against that type works with either binding's list.
     */
    public final HomeEpoxyRecyclerView rcvHomeService;

    public ActivityHomeTemplateBinding(ConstraintLayout root, ImageView back, ImageButton ibMenu, ImageView ivProBadgeSetting, HomeEpoxyRecyclerView rcvHomeService) {
        this.root = root;
        this.back = back;
        this.ibMenu = ibMenu;
        this.ivProBadgeSetting = ivProBadgeSetting;
        this.rcvHomeService = rcvHomeService;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
