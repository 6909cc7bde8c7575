/*
 * Holds the resize screen's views in final fields filled once by the constructor: the preview
 * inside its card, the options list, the size label, a success message, and the fit, fill, custom
 * size, cancel and done actions. The constructor does no lookup, so the caller passes each view in
 * this exact order.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;

import ixvelio.app.valvotec.screen.editor.resize.ResizePreviewView;

/** Views of activity_layer_resize as ViewBindingFactory binds them: preview, size options and actions. */
public final class ActivityLayerResizeBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final CardView layerContainer;
    public final ResizePreviewView layerPreview;
    public final LinearLayout messageSuccess;
    public final EpoxyRecyclerView rcvOptions;
    public final TextView tvCancel;
    public final TextView tvCustomSize;
    public final TextView tvDone;
    public final TextView tvFill;
    public final TextView tvFit;
    public final TextView tvSize;

    /**
     * Six TextView parameters follow one another, from tvCancel to tvSize, so swapping two of them
     * compiles but binds the wrong label or button.
     */
    public ActivityLayerResizeBinding(ConstraintLayout root, CardView layerContainer, ResizePreviewView layerPreview, LinearLayout messageSuccess,
            EpoxyRecyclerView rcvOptions, TextView tvCancel, TextView tvCustomSize, TextView tvDone, TextView tvFill, TextView tvFit, TextView tvSize) {
        this.root = root;
        this.layerContainer = layerContainer;
        this.layerPreview = layerPreview;
        this.messageSuccess = messageSuccess;
        this.rcvOptions = rcvOptions;
        this.tvCancel = tvCancel;
        this.tvCustomSize = tvCustomSize;
        this.tvDone = tvDone;
        this.tvFill = tvFill;
        this.tvFit = tvFit;
        this.tvSize = tvSize;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
