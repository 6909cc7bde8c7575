/*
 * Builds and binds one title row of a list. h creates a HomeTemplateTitleView in code, and f and e
 * pass the model's title, count, hasMore, badge and click listener to the view's setters. b then
 * renders from fields it reads off the view itself, not off this model. e compares against the
 * previous model and calls only the setters whose values changed, and equals and hashCode cover
 * the same five values. c adds the model to the controller, then throws unless bits 0 and 1 of
 * assignedAttributes, checked for title and count, are set.
 */
package ixvelio.app.valvotec.screen.home.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.epoxy.g0_2;
import com.airbnb.epoxy.p0_2;
import com.airbnb.epoxy.y_2;
import app.valvotec.util.UiHelpers;

import databinding.HomeTemplateTitleBinding;

import java.util.BitSet;

import ixvelio.app.valvotec.R;

import kotlin.jvm.internal.Intrinsics;

public final class HomeTemplateTitleItemViewModel extends g0_2 implements p0_2 {
    /**
     * Tracks which attributes were given a value. c requires bit 0 (title) and bit 1 (count); the
     * other three bits are not checked in this class.
     */
    public final BitSet assignedAttributes = new BitSet(5);
    public String title;
    public String count;
    public boolean hasMore = false;
    /**
     * A null or blank value hides the badge image in b; the switch there lists the values that
     * pick a drawable.
     */
    public String badge = null;
    /**
     * Only whether this is null takes part in equals, hashCode and the diff in e, so replacing one
     * non-null listener with another counts as no change.
     */
    public View.OnClickListener clickListener = null;

    @Override
    public final g0_2 l(long id) {
        // Returns this model itself, so the id call can be chained with other calls.
        super.l(id);
        return this;
    }

    @Override
    public final int i() {
        // Always throws, because the view is built in code by h rather than inflated from a layout
        // resource.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final View h(ViewGroup viewGroup) {
        Context context = viewGroup.getContext();
        Intrinsics.checkNotNullParameter(context, "context");
        // The attribute set is passed as null, so the view gets no XML attributes.
        HomeTemplateTitleView homeTemplateTitleView = new HomeTemplateTitleView(context, null);
        // The title row spans the full list width.
        homeTemplateTitleView.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return homeTemplateTitleView;
    }

    @Override
    public final void a(Object obj, int i) {
        s(i, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void b(int i, Object obj) {
        // Reads title, count, hasMore and badge from the view's fields rather than from this
        // model; f and e are the only places in this class that hand the model's values to the
        // view.
        HomeTemplateTitleView homeTemplateTitleView = (HomeTemplateTitleView) obj;
        s(i, "The model was changed during the bind call.");
        // With title "Popular" and count "8", the text is "Popular (8)" when hasMore is true. It
        // is just "Popular" when hasMore is false or when count is the empty string.
        HomeTemplateTitleBinding binding = homeTemplateTitleView.binding;
        // The count is shown next to the title only when there is more to see and a count is set
        ((TextView) binding.title).setText(homeTemplateTitleView.hasMore && homeTemplateTitleView.count.length() != 0
                ? homeTemplateTitleView.title + " (" + homeTemplateTitleView.count + ")"
                : homeTemplateTitleView.title);
        View ivMore = (ImageView) binding.ivMore;
        // The more arrow takes no space unless hasMore is true.
        ivMore.setVisibility(homeTemplateTitleView.hasMore ? View.VISIBLE : View.GONE);
        ImageView tvBadge = (ImageView) binding.tvBadge;
        String badge = homeTemplateTitleView.badge;
        // The badge is visible only when it is non-null and kotlin.text.StringsKt.isBlank(badge) is false.
        tvBadge.setVisibility(badge != null && !kotlin.text.StringsKt.isBlank(badge) ? View.VISIBLE : View.GONE);
        // Capitalised and lower-case spellings map to the same drawable: "Hot" or "hot" picks
        // badge_hot, and "New" or "new" picks badge_new. Any other non-blank value, such as "HOT",
        // keeps the image the view already had while the check above still makes it visible.
        String badgeName = homeTemplateTitleView.badge;
        if (badgeName != null) {
            switch (badgeName) {
                case "Hot":
                    tvBadge.setImageResource(R.drawable.badge_hot);
                    break;
                case "New":
                    tvBadge.setImageResource(R.drawable.badge_new);
                    break;
                case "hot":
                    tvBadge.setImageResource(R.drawable.badge_hot);
                    break;
                case "new":
                    tvBadge.setImageResource(R.drawable.badge_new);
                    break;
                default:
                    break;
            }
        }
        // The more arrow and the title each get their own click action, told apart by the second
        // argument, 0 or 1.
        UiHelpers.setOnClick(ivMore, new HomeTemplateTitleClickAction(homeTemplateTitleView, 0));
        TextView titleView = (TextView) binding.title;
        UiHelpers.setOnClick(titleView, new HomeTemplateTitleClickAction(homeTemplateTitleView, 1));
    }

    @Override
    public final void c(y_2 controller) {
        // The model is handed to addInternal and d first. The checks for title and count run
        // afterwards and throw IllegalStateException naming the setter whose value was never
        // given.
        controller.addInternal(this);
        d(controller);
        BitSet assignedAttributes = this.assignedAttributes;
        if (!assignedAttributes.get(0)) {
            throw new IllegalStateException("A value is required for setTitle");
        }
        if (!assignedAttributes.get(1)) {
            throw new IllegalStateException("A value is required for setCount");
        }
    }

    @Override
    public final void f(Object obj) {
        // Full bind: all five values go to the view, whatever the view held before.
        HomeTemplateTitleView homeTemplateTitleView = (HomeTemplateTitleView) obj;
        homeTemplateTitleView.setClickListener(this.clickListener);
        homeTemplateTitleView.setHasMore(this.hasMore);
        homeTemplateTitleView.setTitle(this.title);
        homeTemplateTitleView.setCount(this.count);
        homeTemplateTitleView.setBadge(this.badge);
    }

    @Override
    public final void e(g0_2 previousModel, Object obj) {
        HomeTemplateTitleView homeTemplateTitleView = (HomeTemplateTitleView) obj;
        // With no previous model of this type there is nothing to compare, so all five values are
        // set just as in f.
        if (!(previousModel instanceof HomeTemplateTitleItemViewModel)) {
            homeTemplateTitleView.setClickListener(this.clickListener);
            homeTemplateTitleView.setHasMore(this.hasMore);
            homeTemplateTitleView.setTitle(this.title);
            homeTemplateTitleView.setCount(this.count);
            homeTemplateTitleView.setBadge(this.badge);
            return;
        }
        HomeTemplateTitleItemViewModel homeTemplateTitleItemViewModel = (HomeTemplateTitleItemViewModel) previousModel;
        View.OnClickListener onClickListener = this.clickListener;
        // The listener is re-set only when it switches between null and non-null, matching how
        // equals compares it.
        if ((onClickListener == null) != (homeTemplateTitleItemViewModel.clickListener == null)) {
            homeTemplateTitleView.setClickListener(onClickListener);
        }
        boolean hasMore = this.hasMore;
        if (hasMore != homeTemplateTitleItemViewModel.hasMore) {
            homeTemplateTitleView.setHasMore(hasMore);
        }
        String title = this.title;
        // Null-safe comparison: a null on one side and a value on the other counts as a change,
        // but two nulls do not. Count and badge below follow the same rule, with badge's written
        // out in two branches.
        if (title == null ? homeTemplateTitleItemViewModel.title != null : !title.equals(homeTemplateTitleItemViewModel.title)) {
            homeTemplateTitleView.setTitle(this.title);
        }
        String count = this.count;
        if (count == null ? homeTemplateTitleItemViewModel.count != null : !count.equals(homeTemplateTitleItemViewModel.count)) {
            homeTemplateTitleView.setCount(this.count);
        }
        String badge = this.badge;
        String previousBadge = homeTemplateTitleItemViewModel.badge;
        if (badge != null) {
            if (!badge.equals(previousBadge)) {
                homeTemplateTitleView.setBadge(this.badge);
            }
        } else if (previousBadge != null) {
            homeTemplateTitleView.setBadge(this.badge);
        }
    }

    @Override
    public final void r(Object obj) {
        ((HomeTemplateTitleView) obj).setClickListener(null);
    }

    @Override
    public final int j(int i) {
        return i;
    }

    @Override
    public final boolean equals(Object obj) {
        // Identity, type and the superclass check come first. Then title, count, hasMore and badge
        // are compared null-safely, and the listener only by null-ness.
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof HomeTemplateTitleItemViewModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        HomeTemplateTitleItemViewModel homeTemplateTitleItemViewModel = (HomeTemplateTitleItemViewModel) obj;
        homeTemplateTitleItemViewModel.getClass();
        String title = this.title;
        if (title == null ? homeTemplateTitleItemViewModel.title != null : !title.equals(homeTemplateTitleItemViewModel.title)) {
            return false;
        }
        String count = this.count;
        if (count == null ? homeTemplateTitleItemViewModel.count != null : !count.equals(homeTemplateTitleItemViewModel.count)) {
            return false;
        }
        if (this.hasMore != homeTemplateTitleItemViewModel.hasMore) {
            return false;
        }
        String badge = this.badge;
        if (badge == null ? homeTemplateTitleItemViewModel.badge != null : !badge.equals(homeTemplateTitleItemViewModel.badge)) {
            return false;
        }
        if ((this.clickListener == null) != (homeTemplateTitleItemViewModel.clickListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each value is folded in with a factor of 31 after the part from combine. If combine
        // gives h, and title, count and badge are null, hasMore is true and there is no listener,
        // the result is h*923521 + 961. The listener adds 1 only when non-null, consistent with
        // equals.
        int hashCode = hashing.HashCodes.combine(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        String title = this.title;
        int result = (hashCode + (title != null ? title.hashCode() : 0)) * 31;
        String count = this.count;
        result = ((result + (count != null ? count.hashCode() : 0)) * 31 + (this.hasMore ? 1 : 0)) * 31;
        String badge = this.badge;
        return (result + (badge != null ? badge.hashCode() : 0)) * 31 + (this.clickListener != null ? 1 : 0);
    }

    @Override
    public final int k() {
        return 0;
    }

    @Override
    public final String toString() {
        // For title "Trending", count "12", hasMore true and nothing else set, this gives
        // "HomeTemplateTitleItemViewModel_{title_String=Trending, count_String=12,
        // hasMore_Boolean=true, badge_String=null, clickListener_OnClickListener=null}" followed
        // by the superclass's text.
        StringBuilder builder = new StringBuilder("HomeTemplateTitleItemViewModel_{title_String=");
        builder.append(this.title);
        builder.append(", count_String=");
        builder.append(this.count);
        builder.append(", hasMore_Boolean=");
        builder.append(this.hasMore);
        builder.append(", badge_String=");
        builder.append(this.badge);
        builder.append(", clickListener_OnClickListener=");
        builder.append(this.clickListener);
        builder.append("}");
        builder.append(super.toString());
        return builder.toString();
    }
}
