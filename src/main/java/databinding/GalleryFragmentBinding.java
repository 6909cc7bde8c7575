/*
 * Holds the gallery picker's views as final fields that the constructor sets once, with no
 * getRoot: a permission row (llPermission, tvPermission, vGoSetting) beside two EpoxyRecyclerView
 * lists, rcvCategory and rcvList.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyRecyclerView;

/** The views of layout editor_sub_menu_gallery_fragment. */
public final class GalleryFragmentBinding {
    public final FrameLayout root;
    public final LinearLayout llPermission;
    public final EpoxyRecyclerView rcvCategory;
    public final EpoxyRecyclerView rcvList;
    public final TextView tvPermission;
    public final TextView vGoSetting;

    public GalleryFragmentBinding(FrameLayout root, LinearLayout llPermission, EpoxyRecyclerView rcvCategory,
            EpoxyRecyclerView rcvList, TextView tvPermission, TextView vGoSetting) {
        this.root = root;
        this.llPermission = llPermission;
        this.rcvCategory = rcvCategory;
        this.rcvList = rcvList;
        this.tvPermission = tvPermission;
        this.vGoSetting = vGoSetting;
    }
}
