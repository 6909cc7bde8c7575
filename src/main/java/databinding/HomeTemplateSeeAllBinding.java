/*
 * Wraps a single root View with no child views, so getRoot returns exactly what the constructor
 * was given.
 */
package databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/** Views of home_template_see_all_view. */
public final class HomeTemplateSeeAllBinding implements ViewBinding {
    public final View root;

    public HomeTemplateSeeAllBinding(View root) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
