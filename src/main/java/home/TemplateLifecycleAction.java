/*
 * Serves the template home in two roles. The one-argument invoke closes the screen. The
 * two-argument invoke receives each cut-out value, ignores the continuation, and refills the feed
 * from that value.
 */
package home;

import android.view.View;

import app.templates.TemplateSelectActivity;

import ixvelio.app.valvotec.screen.home.main.HomeTemplateActivity;
import ixvelio.app.valvotec.screen.home.view.HomeEpoxyController;
import ixvelio.app.valvotec.screen.removebg.dialog.RemovingImageData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The template home's actions. Kind 0 is the back button. Kind 1 collects the cut-out: the feed
 * shows its card and the templates filled with it.
 */
public final class TemplateLifecycleAction implements Function1, Function2 {
    public final HomeTemplateActivity activity;
    public final int kind;

    public TemplateLifecycleAction(HomeTemplateActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object view) {
        activity.finish();
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object value, Object continuation) {
        RemovingImageData data = (RemovingImageData) value;
        // A null value leaves the feed's current cut-out and categories unchanged.
        if (data != null) {
            HomeEpoxyController controller = activity.getHomeServiceRecyclerView().getHomeServiceEpoxyController();
            controller.setCutoutUri(data.getObjecturi());
            // The categories are rebuilt from the whole cut-out data and replace the controller's
            // items.
            controller.setItems(TemplateSelectActivity.buildCategories(data));
        }
        // Nothing here suspends, so Unit is returned at once and collection continues straight
        // away.
        return Unit.INSTANCE;
    }
}
