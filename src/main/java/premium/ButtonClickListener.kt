/*
 * Handles clicks for three premium-screen buttons, chosen by kind. 0 buys the adapter's selected
 * product in the activity's lifecycle scope, 1 finishes the activity, and any other value opens
 * the terms URL in a viewer.
 */
package premium

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.lifecycle.lifecycleScope
import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.repository.SubscriptionRepository
import ixvelio.app.valvotec.screen.premium.PremiumPlanActivity
import kotlinx.coroutines.launch

/** The premium screen's buttons: kind 0 buys the selected plan, 1 closes, 2 opens the terms and policy. */
class ButtonClickListener(private val activity: PremiumPlanActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // With no adapter or no selected plan, the click does nothing.
                val product = activity.rvAdapter?.selectedProduct ?: return
                val repository = activity.`subscriptionRepository$delegate`.value as SubscriptionRepository
                activity.lifecycleScope.launch { repository.purchase(activity, product) }
            }
            1 -> activity.finish()
            else -> runCatching {
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.terms_and_policy_url))))
            }
        }
    }
}
