/*
 * Holds the rating dialog's title, body, the happy and sad choices and a horizontal guide view,
 * each set once by the constructor.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Views of dialog_rating: title, body and the sad and happy choices. */
public final class DialogRatingBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final View glHorizontal;
    public final LinearLayout llHappy;
    public final LinearLayout llSad;
    public final TextView tvRatingBody;
    public final TextView tvRatingTitle;

    /**
     * llHappy comes before llSad, and both are LinearLayouts, so swapping the arguments compiles
     * but makes each choice act as the other.
     */
    public DialogRatingBinding(ConstraintLayout root, View glHorizontal, LinearLayout llHappy, LinearLayout llSad,
            TextView tvRatingBody, TextView tvRatingTitle) {
        this.root = root;
        this.glHorizontal = glHorizontal;
        this.llHappy = llHappy;
        this.llSad = llSad;
        this.tvRatingBody = tvRatingBody;
        this.tvRatingTitle = tvRatingTitle;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
