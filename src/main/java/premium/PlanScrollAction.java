/*
 * Scrolls the plan list to the adapter's selected product.
 */
package premium;

import ixvelio.app.valvotec.screen.premium.PremiumPlanActivity;

import app.premium.PlanAdapter;

/** Kind 12: scrolls the plan list to the selected plan. */
public final class PlanScrollAction implements Runnable {
    public final PremiumPlanActivity activity;
    public final int kind;

    public PlanScrollAction(PremiumPlanActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        PlanAdapter adapter = activity.rvAdapter;
        // indexOf gives -1 when the selected product is not in the list, and then nothing scrolls.
        int index = adapter.products.indexOf(adapter.selectedProduct);
        if (index >= 0) {
            activity.binding.rvSubscription.scrollToPosition(index);
        }
    }
}
