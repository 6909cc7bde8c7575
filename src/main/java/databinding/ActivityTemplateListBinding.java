/*
 * Holds the template list screen's back button and two Epoxy lists, one for categories and one for
 * templates, in final fields set once by the constructor.
 */
package databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;

/** Views of activity_template_list: the category chips and the template grid. */
public final class ActivityTemplateListBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageButton ibBack;
    public final EpoxyRecyclerView rvCategory;
    public final EpoxyRecyclerView rvTemplate;

    /**
     * rvCategory and rvTemplate share a type, so passing them in the wrong order compiles but
     * swaps the two lists.
     */
    public ActivityTemplateListBinding(LinearLayout root, ImageButton ibBack, EpoxyRecyclerView rvCategory, EpoxyRecyclerView rvTemplate) {
        this.root = root;
        this.ibBack = ibBack;
        this.rvCategory = rvCategory;
        this.rvTemplate = rvTemplate;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
