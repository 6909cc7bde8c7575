/*
 * Builds the binding for the popup shown after a design is saved, from a freshly inflated layout.
 * inflate creates the view tree without a parent, and the private constructor looks up every child
 * by id, so inflate is the only way to get an instance.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import ixvelio.app.valvotec.R;

/** Views of activity_save_image, the popup shown after a design is saved. */
public final class ActivitySaveImageBinding implements ViewBinding {
    public final View root;
    public final View close;
    public final View save;
    public final View edit;
    public final View share;
    public final View banner;
    public final ImageView imgResult;
    public final TextView size;
    public final ViewGroup adPlaceholder;

    /**
     * Most fields are typed as plain View, so click handling works on them directly but
     * view-specific calls need a cast. An id missing from the layout leaves its field null.
     */
    private ActivitySaveImageBinding(View root) {
        this.root = root;
        this.close = root.findViewById(R.id.close);
        this.save = root.findViewById(R.id.save);
        this.edit = root.findViewById(R.id.edit);
        this.share = root.findViewById(R.id.share);
        this.banner = root.findViewById(R.id.banner);
        this.imgResult = root.findViewById(R.id.imgResult);
        this.size = root.findViewById(R.id.size);
        this.adPlaceholder = root.findViewById(R.id.adPlaceholder);
    }

    public static ActivitySaveImageBinding inflate(LayoutInflater inflater) {
        return new ActivitySaveImageBinding(inflater.inflate(R.layout.activity_save_image, null, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
