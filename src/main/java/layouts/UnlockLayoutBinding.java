/*
 * Holds the unlock panel's views. bind looks up the unlock button by id and wraps the given view,
 * which must be the panel's LinearLayout root.
 */
package layouts;

import android.view.View;
import android.widget.LinearLayout;

import ixvelio.app.valvotec.R;
import ixvelio.app.valvotec.customview.LayerActionItemView;

/** The views of layout layout_unlock: the panel a locked layer shows and its unlock button. */
public final class UnlockLayoutBinding {
    public final LinearLayout root;
    public final LayerActionItemView lockButton;

    private UnlockLayoutBinding(LinearLayout root, LayerActionItemView lockButton) {
        this.root = root;
        this.lockButton = lockButton;
    }

    public static UnlockLayoutBinding bind(View view) {
        LayerActionItemView lockButton = view.findViewById(R.id.ll_lock_btn_unlock);
        // A missing button fails here with the id's resource name, rather than later as a null.
        if (lockButton == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(R.id.ll_lock_btn_unlock));
        }
        // The cast throws ClassCastException if the view passed in is not a LinearLayout.
        return new UnlockLayoutBinding((LinearLayout) view, lockButton);
    }
}
