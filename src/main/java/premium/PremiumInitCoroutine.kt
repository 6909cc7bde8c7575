/*
 * Feeds the subscription repository's state to the premium screen. Purchases and product details,
 * with nulls dropped, go to PurchaseCallback kinds 0 and 1 in two child coroutines. Purchase
 * events are collected in this coroutine itself and go to kind 2. Cancelling the scope stops all
 * three collections.
 */
package premium

import app.premium.PurchaseCallback
import ixvelio.app.valvotec.repository.SubscriptionRepository
import ixvelio.app.valvotec.screen.premium.PremiumPlanActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/**
 * Runs while the premium screen lives: hands the repository's purchases, products and purchase
 * states to the screen's callbacks (kinds 0, 1 and 2).
 */
class PremiumInitCoroutine(
    completion: Continuation<*>?,
    private val backdropAdapter: BackdropAdapter,
    private val activity: PremiumPlanActivity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = activity.`subscriptionRepository$delegate`.value as SubscriptionRepository
        scope.launch { repository.purchasesState.filterNotNull().collect(PurchaseCallback(activity, 0)) }
        scope.launch { repository.productDetailsState.filterNotNull().collect(PurchaseCallback(activity, 1)) }
        // This is collected last and directly, so the two launches above run alongside it instead
        // of waiting for it.
        repository.purchaseEvents.collect(PurchaseCallback(activity, 2))
    }
}
