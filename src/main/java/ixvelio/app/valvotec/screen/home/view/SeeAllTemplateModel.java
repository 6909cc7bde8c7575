/*
 * Epoxy model for the see-all card at the end of a home carousel. It holds just a click listener,
 * creates a SeeAllTemplateView in code and pushes the listener onto that view when bound.
 * Equality, hashing and the partial bind in e all test only whether a listener is set. As a
 * result, replacing one non-null listener with another is not seen as a change. r sets the view's
 * listener back to null.
 */
package ixvelio.app.valvotec.screen.home.view;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import app.valvotec.util.UiHelpers;

import callbacks.DispatchLambda;
import hashing.HashCodes;
import kotlin.jvm.internal.Intrinsics;

public final class SeeAllTemplateModel extends com.airbnb.epoxy.g0_2 implements com.airbnb.epoxy.p0_2 {
    public View.OnClickListener clickListener = null;

    @Override
    public final void a(Object obj, int position) {
        s(position, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void b(int position, Object obj) {
        // After the check in s, a separate handler is attached to the binding's root view through
        // UiHelpers.setOnClick.
        SeeAllTemplateView view = (SeeAllTemplateView) obj;
        s(position, "The model was changed during the bind call.");
        View root = view.binding.root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        UiHelpers.setOnClick(root, new DispatchLambda(view, 27));
    }

    @Override
    public final void c(com.airbnb.epoxy.y_2 controller) {
        controller.addInternal(this);
        d(controller);
    }

    @Override
    public final void e(com.airbnb.epoxy.g0_2 previouslyBoundModel, Object view) {
        SeeAllTemplateView view2 = (SeeAllTemplateView) view;
        // Against a model of another type, the listener is always set. Against a
        // SeeAllTemplateModel, it is set again only when its nullness differs from the earlier
        // model's.
        if (!(previouslyBoundModel instanceof SeeAllTemplateModel)) {
            view2.setClickListener(this.clickListener);
            return;
        }
        SeeAllTemplateModel seeAllTemplateModel = (SeeAllTemplateModel) previouslyBoundModel;
        View.OnClickListener onClickListener = this.clickListener;
        if ((onClickListener == null) != (seeAllTemplateModel.clickListener == null)) {
            view2.setClickListener(onClickListener);
        }
    }

    @Override
    public final boolean equals(Object otherObj) {
        if (otherObj == this) {
            return true;
        }
        if (!(otherObj instanceof SeeAllTemplateModel)) {
            return false;
        }
        SeeAllTemplateModel seeAllTemplateModel = (SeeAllTemplateModel) otherObj;
        if (!super.equals(otherObj)) {
            return false;
        }
        seeAllTemplateModel.getClass();
        return (this.clickListener == null) == (seeAllTemplateModel.clickListener == null);
    }

    @Override
    public final void f(Object obj) {
        ((SeeAllTemplateView) obj).setClickListener(this.clickListener);
    }

    @Override
    public final View h(ViewGroup parent) {
        SeeAllTemplateView seeAllTemplateView = new SeeAllTemplateView(parent.getContext());
        // The card takes the full height of the carousel.
        seeAllTemplateView.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return seeAllTemplateView;
    }

    @Override
    public final int hashCode() {
        // The zero terms add nothing. Only a present listener adds 1, which keeps the hash
        // consistent with equals.
        return HashCodes.combine(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31) + (this.clickListener != null ? 1 : 0);
    }

    @Override
    public final int i() {
        // The view is built in h, so there is no layout resource id to return.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int j(int totalSpanCount) {
        // Returns the span count it receives, unchanged.
        return totalSpanCount;
    }

    @Override
    public final int k() {
        return 0;
    }

    @Override
    public final com.airbnb.epoxy.g0_2 l(long id) {
        super.l(id);
        return this;
    }

    @Override
    public final void r(Object obj) {
        ((SeeAllTemplateView) obj).setClickListener(null);
    }

    @Override
    public final String toString() {
        return "HomeTemplateSeeAllItemViewModel_{clickListener_OnClickListener=" + this.clickListener + "}" + super.toString();
    }
}
