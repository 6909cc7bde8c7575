/*
 * Recycler view for the home screen that attaches a HomeEpoxyController to itself at construction.
 * The controller comes from a lazy holder, but setController calls the getter at once, so the
 * controller is created together with the view. Item spacing of 12dp is set afterwards.
 */
package ixvelio.app.valvotec.screen.home.view;

import android.content.Context;
import android.util.AttributeSet;

import com.airbnb.epoxy.EpoxyRecyclerView;

import lazy.LazyHolder;
import app.editor.menu.ControllerFactory;

public final class HomeEpoxyRecyclerView extends EpoxyRecyclerView {
    public final LazyHolder homeServiceController;

    public HomeEpoxyRecyclerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        this.homeServiceController = new LazyHolder(ControllerFactory.instanceEight);
        setController(getHomeServiceEpoxyController());
        setItemSpacingDp(12);
    }

    public final HomeEpoxyController getHomeServiceEpoxyController() {
        return (HomeEpoxyController) this.homeServiceController.getValue();
    }
}
