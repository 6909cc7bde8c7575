package product

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.SkuDetails
import ixvelio.app.valvotec.data.PremiumPlan

/** A remote plan with the store's details for it (product details, or SKU details on old stores). */
class PremiumProduct(
    val plan: PremiumPlan,
    val productDetails: ProductDetails?,
    val skuDetails: SkuDetails?,
) {
    val productId: String
        get() = productDetails?.productId ?: skuDetails?.sku ?: plan.productId.orEmpty()

    /** The first offer's phases; the last one is the base price. */
    private val phases: List<ProductDetails.PricingPhase>
        get() = productDetails?.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList.orEmpty()

    private val basePhase: ProductDetails.PricingPhase?
        get() = phases.lastOrNull()

    /** A paid phase before the base price. */
    fun discountOffer(): ProductDetails.PricingPhase? =
        phases.dropLast(1).firstOrNull { it.priceAmountMicros > 0 }

    fun hasDiscount(): Boolean = discountOffer() != null

    fun fullPriceMicros(): Long = basePhase?.priceAmountMicros ?: skuDetails?.priceAmountMicros ?: 0L

    val regularPrice: String
        get() = basePhase?.formattedPrice ?: productDetails?.oneTimePurchaseOfferDetails?.formattedPrice ?: skuDetails?.price.orEmpty()

    /** ISO 8601 period such as P1M; empty for a one-time purchase. */
    val billingPeriod: String
        get() = basePhase?.billingPeriod ?: skuDetails?.subscriptionPeriod.orEmpty()

    val isLifetime: Boolean
        get() = billingPeriod.isEmpty()

    val hasFreeTrial: Boolean
        get() = phases.size > 1 && phases.first().priceAmountMicros == 0L

    val freeTrialPeriod: String
        get() = if (hasFreeTrial) phases.first().billingPeriod else ""

    val hasIntroOffer: Boolean
        get() = hasDiscount()

    val introPeriod: String
        get() = discountOffer()?.billingPeriod.orEmpty()

    val introCycles: Int
        get() = discountOffer()?.billingCycleCount ?: 0

    val offerPrice: String
        get() = discountOffer()?.formattedPrice ?: regularPrice

    val periodLabel: String
        get() = when (billingPeriod) {
            "P1W" -> "Week"
            "P1M" -> "Month"
            "P1Y" -> "Year"
            "" -> "Lifetime"
            else -> billingPeriod
        }
}
