/*
 * Holds a home template card's views as final fields that the constructor sets once, and getRoot
 * returns the stored root View. Nothing is looked up or checked here, so the caller must pass the
 * card's views in parameter order.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/** Views of home_template_item_view. */
public final class HomeTemplateItemViewBinding implements ViewBinding {
    public final View root;
    public final TextView iconPro;
    public final CardView previewWithThumbnail;
    public final TextView title;
    public final ImageView viewThumbnail;

    public HomeTemplateItemViewBinding(View root, TextView iconPro, CardView previewWithThumbnail, TextView title, ImageView viewThumbnail) {
        this.root = root;
        this.iconPro = iconPro;
        this.previewWithThumbnail = previewWithThumbnail;
        this.title = title;
        this.viewThumbnail = viewThumbnail;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
