/*
 * A FrameLayout that inflates the See all layout and adds its root as its single child. It stores
 * a click listener that getClickListener hands to other code without attaching it to the view.
 */
package ixvelio.app.valvotec.screen.home.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import databinding.HomeTemplateSeeAllBinding;

import ixvelio.app.valvotec.R;

/** The See all card at the end of a home row. */
public final class SeeAllTemplateView extends FrameLayout implements ClickableView {
    public final HomeTemplateSeeAllBinding binding;
    private OnClickListener clickListener;

    public SeeAllTemplateView(Context context) {
        super(context);
        // The layout is inflated with attachToRoot set to false and then added, so binding.root is
        // the layout's own root rather than this FrameLayout.
        binding = new HomeTemplateSeeAllBinding(LayoutInflater.from(context).inflate(R.layout.home_template_see_all_view, this, false));
        addView(binding.root);
    }

    public void setClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public OnClickListener getClickListener() {
        return clickListener;
    }
}
