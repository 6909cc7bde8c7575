package ixvelio.app.valvotec.data

import androidx.annotation.Keep
import serialization.JsonKey

/** A plan offered on the premium screen, as remote config lists it. */
@Keep
data class PremiumPlan(
    @field:JsonKey("product_id")
    val productId: String? = null,

    @field:JsonKey("is_best")
    val isBest: Boolean? = null
)
