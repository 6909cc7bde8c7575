/*
 * Holds the save-finished dialog's views, each set once by the constructor. They are the result
 * image and its output size, the share and new-image actions, the home and close buttons, a
 * banner, an ad container, a status bar view and a divider.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

/** Views of dialog_save_finish: the saved image, its size, share, new image, home and close. */
public final class DialogSaveFinishBinding implements ViewBinding {
    public final LinearLayout root;
    public final FrameLayout adView;
    public final ImageView banner;
    public final ImageView btnClose;
    public final ImageView btnHome;
    public final ShapeableImageView imgResult;
    public final View statusBar;
    public final TextView tvOutputSize;
    public final LinearLayout tvShare;
    public final LinearLayout vNew;
    public final View viewDivider;

    /**
     * btnClose, btnHome and banner are all ImageViews, and tvShare and vNew are both
     * LinearLayouts. Swapped arguments of the same type compile but wire the wrong view.
     */
    public DialogSaveFinishBinding(LinearLayout root, FrameLayout adView, ImageView banner, ImageView btnClose, ImageView btnHome,
            ShapeableImageView imgResult, View statusBar, TextView tvOutputSize, LinearLayout tvShare, LinearLayout vNew, View viewDivider) {
        this.root = root;
        this.adView = adView;
        this.banner = banner;
        this.btnClose = btnClose;
        this.btnHome = btnHome;
        this.imgResult = imgResult;
        this.statusBar = statusBar;
        this.tvOutputSize = tvOutputSize;
        this.tvShare = tvShare;
        this.vNew = vNew;
        this.viewDivider = viewDivider;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
