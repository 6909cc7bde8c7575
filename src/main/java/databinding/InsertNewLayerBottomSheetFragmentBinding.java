/*
 * Holds the insert-layer bottom sheet's views. Unlike the other bindings, its root field is
 * private, so outside code reaches it only through getRoot, which returns it as a FrameLayout. The
 * constructor stores its twelve arguments as given, with no checks.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.epoxy.EpoxyRecyclerView;

/** Binding of insert_new_layer_bottom_sheet_fragment. */
public final class InsertNewLayerBottomSheetFragmentBinding implements ViewBinding {
    private final FrameLayout rootView;
    /**
     * container is a second FrameLayout, so it and rootView can be swapped in the constructor
     * without a compile error.
     */
    public final FrameLayout container;
    public final ImageView btnDone;
    public final ImageView btnExpand;
    public final ImageView ivBack;
    public final ImageView ivClose;
    public final LinearLayout llBottomTab;
    public final EpoxyRecyclerView rcvTab;
    public final TextView title;
    public final TextView titleFullScreen;
    public final View viewIndicator;
    public final ViewPager2 viewpager;

    public InsertNewLayerBottomSheetFragmentBinding(FrameLayout rootView, FrameLayout container, ImageView btnDone,
            ImageView btnExpand, ImageView ivBack, ImageView ivClose, LinearLayout llBottomTab, EpoxyRecyclerView rcvTab,
            TextView title, TextView titleFullScreen, View viewIndicator, ViewPager2 viewpager) {
        this.rootView = rootView;
        this.container = container;
        this.btnDone = btnDone;
        this.btnExpand = btnExpand;
        this.ivBack = ivBack;
        this.ivClose = ivClose;
        this.llBottomTab = llBottomTab;
        this.rcvTab = rcvTab;
        this.title = title;
        this.titleFullScreen = titleFullScreen;
        this.viewIndicator = viewIndicator;
        this.viewpager = viewpager;
    }

    /**
     * Returns FrameLayout rather than View, so callers can add children to the root without a
     * cast.
     */
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
