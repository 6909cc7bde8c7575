/*
 * Binds the resize layout's views through its own inflate method. The layout is inflated without a
 * parent, each view is found by id, and the results go to the constructor in a fixed order. Field
 * names differ from the layout ids in three places: resizePreview comes from layer_preview,
 * rvTemplates from rcv_options, and tvImageSize from tv_size.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;

import ixvelio.app.valvotec.R;
import ixvelio.app.valvotec.screen.editor.resize.ResizePreviewView;

/** Views of activity_layer_resize; the constructor takes them in ViewBindingFactory's order. */
public final class ActivityResizeBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final CardView layerContainer;
    public final ResizePreviewView resizePreview;
    public final LinearLayout messageSuccess;
    public final EpoxyRecyclerView rvTemplates;
    public final TextView tvCancel;
    public final TextView tvCustomSize;
    public final TextView tvDone;
    public final TextView tvFill;
    public final TextView tvFit;
    public final TextView tvImageSize;

    public ActivityResizeBinding(ConstraintLayout root, CardView layerContainer, ResizePreviewView resizePreview,
            LinearLayout messageSuccess, EpoxyRecyclerView rvTemplates, TextView tvCancel, TextView tvCustomSize,
            TextView tvDone, TextView tvFill, TextView tvFit, TextView tvImageSize) {
        this.root = root;
        this.layerContainer = layerContainer;
        this.resizePreview = resizePreview;
        this.messageSuccess = messageSuccess;
        this.rvTemplates = rvTemplates;
        this.tvCancel = tvCancel;
        this.tvCustomSize = tvCustomSize;
        this.tvDone = tvDone;
        this.tvFill = tvFill;
        this.tvFit = tvFit;
        this.tvImageSize = tvImageSize;
    }

    public static ActivityResizeBinding inflate(LayoutInflater inflater) {
        // With a null parent and attach set to false, the root comes back unattached, so the
        // caller must add it, for example through setContentView.
        View root = inflater.inflate(R.layout.activity_layer_resize, null, false);
        // Each findViewById result takes its type from the matching constructor parameter, so a
        // view of another class under that id fails here with a ClassCastException, and a missing
        // id passes null into the field. The root must also be a ConstraintLayout for the cast to
        // succeed.
        return new ActivityResizeBinding((ConstraintLayout) root, root.findViewById(R.id.layer_container),
                root.findViewById(R.id.layer_preview), root.findViewById(R.id.message_success),
                root.findViewById(R.id.rcv_options), root.findViewById(R.id.tv_cancel),
                root.findViewById(R.id.tv_custom_size), root.findViewById(R.id.tv_done), root.findViewById(R.id.tv_fill),
                root.findViewById(R.id.tv_fit), root.findViewById(R.id.tv_size));
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
