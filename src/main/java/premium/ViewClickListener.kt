package premium

import android.view.View
import androidx.core.view.isVisible
import common.EmailHelper
import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.screen.premium.PremiumPlanActivity

/**
 * The premium screen's other actions: kind 0 shows a plan state (the purchased group for PRO, the
 * plans for STANDARD), kind 1 sends feedback, kind 2 shows or hides the plan's details.
 */
class ViewClickListener(private val activity: PremiumPlanActivity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val binding = activity.binding
        when (kind) {
            0 -> {
                val state = value as PlanState
                val isPro = state.type == PlanType.PRO
                binding.groupPurchased.isVisible = isPro
                binding.groupNotPurchased.isVisible = !isPro
                binding.bottomContainer.isVisible = !isPro
                binding.tvCurrentSubscription.text = state.subscriptionType
                binding.tvNextBillingDate.setText(if (state.isLifetime) R.string.premium_plan_lifetime else R.string.premium_plan_renews)
            }
            1 -> EmailHelper.sendFeedback(activity, activity.getString(R.string.premium_plan_feedback_subject))
            else -> binding.tvPurchaseGuideline.isVisible = !binding.tvPurchaseGuideline.isVisible
        }
    }
}
