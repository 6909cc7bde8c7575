/*
 * Inflates the graphic picker layout detached from any parent and binds its two Epoxy lists. If
 * either list is absent it fails at once with a NullPointerException naming the missing id. The
 * inflated root is cast to LinearLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;

import ixvelio.app.valvotec.R;

/** The views of layout editor_sub_menu_graphic_fragment. */
public final class GraphicFragmentBinding {
    public final LinearLayout root;
    public final EpoxyRecyclerView rcvCategory;
    public final EpoxyRecyclerView rcvList;

    private GraphicFragmentBinding(LinearLayout root, EpoxyRecyclerView rcvCategory, EpoxyRecyclerView rcvList) {
        this.root = root;
        this.rcvCategory = rcvCategory;
        this.rcvList = rcvList;
    }

    public static GraphicFragmentBinding inflate(LayoutInflater inflater) {
        // Because the parent is null, the root's layout_ attributes from the XML produce no layout
        // params until the view is added to a container.
        View view = inflater.inflate(R.layout.editor_sub_menu_graphic_fragment, null, false);
        EpoxyRecyclerView rcvCategory = ViewBindings.findChildViewById(view, R.id.rcv_category);
        EpoxyRecyclerView rcvList = ViewBindings.findChildViewById(view, R.id.rcv_list);
        if (rcvCategory == null || rcvList == null) {
            // When both lists are missing, rcv_category is the one reported.
            int missing = rcvCategory == null ? R.id.rcv_category : R.id.rcv_list;
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(missing));
        }
        return new GraphicFragmentBinding((LinearLayout) view, rcvCategory, rcvList);
    }
}
