/*
 * On each page selection, makes sure the dot row holds at least one dot per adapter item. It then
 * gives the selected position the selected drawable and every other dot the unselected one. Dots
 * are created on the first selection, so the row stays empty until then.
 */
package premium;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import ixvelio.app.valvotec.R;
import ixvelio.app.valvotec.screen.premium.PremiumPlanActivity;

/** Marks the premium backdrop's current page in the dots under it. */
public final class BackdropPageIndicator extends ViewPager2.OnPageChangeCallback {
    public final PremiumPlanActivity activity;
    public final BackdropAdapter adapter;

    public BackdropPageIndicator(PremiumPlanActivity activity, BackdropAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void onPageSelected(int position) {
        LinearLayout dots = activity.binding.backdropSliderIndicator;
        // 8 dp in pixels, such as 24 at density 3. Half-size margins on both sides leave one dot's
        // width between neighbours.
        int size = (int) (8 * dots.getResources().getDisplayMetrics().density);
        // The loop only adds dots and never removes them.
        while (dots.getChildCount() < adapter.getItemCount()) {
            View dot = new View(dots.getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMarginStart(size / 2);
            params.setMarginEnd(size / 2);
            dots.addView(dot, params);
        }
        for (int i = 0; i < dots.getChildCount(); i++) {
            dots.getChildAt(i).setBackgroundResource(i == position ? R.drawable.dot_selected : R.drawable.dot_unselected);
        }
    }
}
