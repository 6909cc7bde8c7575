package ixvelio.app.valvotec.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** A plan offered on the premium screen, as remote config lists it. */
@Keep
data class PremiumPlan(
    @field:SerializedName("product_id")
    val productId: String? = null,

    @field:SerializedName("is_best")
    val isBest: Boolean? = null
)
