/*
 * A dialog that asks the user to rate the app by tapping a sad row or a happy row. onCreate logs
 * the launch event. onCreateView inflates the layout, checks that its five required views exist,
 * builds the binding and sets the rounded window background. onViewCreated attaches
 * RatingClickListener kind 0 to the sad row and kind 1 to the happy row, and onStart fixes the
 * window width. The binding field is set only in onCreateView, and later methods throw the
 * uninitialized-property exception if it is still null.
 */
package app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import androidx.viewbinding.ViewBindings;
import app.valvotec.util.UiHelpers;

import databinding.DialogRatingBinding;

import mb.Analytics;

import ixvelio.app.valvotec.R;

import kotlin.jvm.internal.Intrinsics;

public final class RatingDialog extends DialogFragment {
    public static final int defaultValue = 0;
    /**
     * Holds the views found in onCreateView; it is set there and read in onCreateView and
     * onViewCreated.
     */
    public DialogRatingBinding binding;

    @Override
    public final void onCreate(Bundle bundle) {
        // The launch event is logged once each time this runs, after super.onCreate.
        super.onCreate(bundle);
        Bundle bundle2 = new Bundle();
        Analytics.getInstance().logger.logEvent(null, "POPUP_RATE_APP_LAUNCH", bundle2, false);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated without a parent; onStart() sizes the window afterwards.
        View view = layoutInflater.inflate(R.layout.dialog_rating, null, false);
        // id follows each lookup. When one returns null, control falls out of the nested checks
        // with id naming the first missing view.
        int id = R.id.gl_horizontal;
        View glHorizontal = ViewBindings.findChildViewById(view, R.id.gl_horizontal);
        if (glHorizontal != null) {
            id = R.id.ll_happy;
            LinearLayout llHappy = ViewBindings.findChildViewById(view, R.id.ll_happy);
            if (llHappy != null) {
                id = R.id.ll_sad;
                LinearLayout llSad = ViewBindings.findChildViewById(view, R.id.ll_sad);
                if (llSad != null) {
                    id = R.id.tvRatingBody;
                    TextView tvRatingBody = ViewBindings.findChildViewById(view, R.id.tvRatingBody);
                    if (tvRatingBody != null) {
                        id = R.id.tvRatingTitle;
                        TextView tvRatingTitle = ViewBindings.findChildViewById(view, R.id.tvRatingTitle);
                        if (tvRatingTitle != null) {
                            // The root is cast to ConstraintLayout, so the layout's root element
                            // must be one.
                            this.binding = new DialogRatingBinding((ConstraintLayout) view, glHorizontal, llHappy, llSad,
                                    tvRatingBody, tvRatingTitle);
                            Dialog dialog = getDialog();
                            if (dialog != null) {
                                Window window = dialog.getWindow();
                                if (window != null) {
                                    // The rounded drawable replaces the window background. It is
                                    // applied only when both a dialog and its window exist at this
                                    // point.
                                    window.setBackgroundDrawableResource(R.drawable.bg_rounded_action_sheet);
                                }
                            }
                            DialogRatingBinding galleryFragmentBinding = this.binding;
                            if (galleryFragmentBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ConstraintLayout constraintLayout = (ConstraintLayout) galleryFragmentBinding.root;
                            Intrinsics.checkNotNullExpressionValue(constraintLayout, "getRoot(...)");
                            return constraintLayout;
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; the message names the first missing id.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The width is the screen width less twice the margin_4 dimension in pixels. With a
        // 1080-pixel-wide screen and a margin_4 of 48 pixels, the window is 1080 - 96 = 984 pixels
        // wide.
        int width = getResources().getDisplayMetrics().widthPixels - (getResources().getDimensionPixelSize(R.dimen.margin_4) * 2);
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the height follows the content.
                window.setLayout(width, -2);
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        DialogRatingBinding galleryFragmentBinding = this.binding;
        if (galleryFragmentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        LinearLayout linearLayout = (LinearLayout) galleryFragmentBinding.llSad;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "llSad");
        // Kind 0 gives the sad row the feedback-email path.
        UiHelpers.setOnClick(linearLayout, new RatingClickListener(this, 0));
        DialogRatingBinding galleryFragmentBinding2 = this.binding;
        // This second binding read is checked in the opposite order, but it ends in the same
        // exception when the binding is null.
        if (galleryFragmentBinding2 != null) {
            LinearLayout linearLayout2 = (LinearLayout) galleryFragmentBinding2.llHappy;
            Intrinsics.checkNotNullExpressionValue(linearLayout2, "llHappy");
            // Kind 1 gives the happy row the store path.
            UiHelpers.setOnClick(linearLayout2, new RatingClickListener(this, 1));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
