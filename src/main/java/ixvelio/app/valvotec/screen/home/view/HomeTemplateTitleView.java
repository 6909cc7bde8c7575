/*
 * Inflates the home row title layout into itself and keeps three of the inflated children in a
 * binding. The setters only store the title, count, more flag, badge and click listener in public
 * fields. Nothing in this class writes those values to the views, so the code that reads the
 * fields has to display them.
 */
package ixvelio.app.valvotec.screen.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import databinding.HomeTemplateTitleBinding;

import ixvelio.app.valvotec.R;

/** A home row's title: the category name, its count, a badge and the more arrow. */
public final class HomeTemplateTitleView extends FrameLayout {
    public final HomeTemplateTitleBinding binding;
    public String title = "";
    public String count = "";
    public boolean hasMore;
    public String badge;
    public OnClickListener clickListener;

    public HomeTemplateTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With attachToRoot set to true, the layout's views become children of this FrameLayout,
        // so the findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.home_template_title_view, this, true);
        binding = new HomeTemplateTitleBinding(this, findViewById(R.id.title), findViewById(R.id.ivMore), findViewById(R.id.tvBadge));
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setBadge(String badge) {
        this.badge = badge;
    }

    public void setClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
