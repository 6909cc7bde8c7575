/*
 * A no-argument callback that closes the premium plan activity it holds when run, returning Unit
 * so Kotlin callers can treat it as a function.
 */
package premium;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import ixvelio.app.valvotec.screen.premium.PremiumPlanActivity;

/** Kind 18: the purchase-success dialog's button closes the premium screen. */
public final class PurchaseSuccessAction extends Lambda<Unit> implements Function0<Unit> {
    public final PremiumPlanActivity activity;
    public final int kind;

    public PurchaseSuccessAction(PremiumPlanActivity activity, int kind) {
        // Arity 0 tells the Kotlin lambda base that invoke takes no arguments.
        super(0);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        activity.finish();
        return Unit.INSTANCE;
    }
}
