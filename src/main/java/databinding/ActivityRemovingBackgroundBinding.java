/*
 * Keeps the background-removal screen's root, preview image, message and cancel views as final
 * fields set once by the constructor. getRoot returns the root for display.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Views of activity_removing_background: the scanned preview, its message and cancel. */
public final class ActivityRemovingBackgroundBinding implements ViewBinding {
    public final ConstraintLayout root;
    /**
     * Typed as a plain ImageView, so callers set its content through ImageView methods.
     */
    public final ImageView lottieScanPreview;
    public final TextView tvCancel;
    public final TextView tvMessage;

    public ActivityRemovingBackgroundBinding(ConstraintLayout root, ImageView lottieScanPreview, TextView tvCancel, TextView tvMessage) {
        this.root = root;
        this.lottieScanPreview = lottieScanPreview;
        this.tvCancel = tvCancel;
        this.tvMessage = tvMessage;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
