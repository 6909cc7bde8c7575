/*
 * Holds a home section header's title text and two icons as final fields, and getRoot returns the
 * stored root.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** Views of home_template_title_view. */
public final class HomeTemplateTitleBinding implements ViewBinding {
    public final View root;
    public final TextView title;
    public final ImageView ivMore;
    /**
     * tvBadge is an ImageView, so only ImageView members reach it without a cast.
     */
    public final ImageView tvBadge;

    public HomeTemplateTitleBinding(View root, TextView title, ImageView ivMore, ImageView tvBadge) {
        this.root = root;
        this.title = title;
        this.ivMore = ivMore;
        this.tvBadge = tvBadge;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
