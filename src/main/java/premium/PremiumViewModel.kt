package premium

import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import cache.CacheStore
import ixvelio.app.valvotec.util.isPremiumUser

/** The premium screen's plan state, read from the premium status the subscription repository keeps. */
class PremiumViewModel : BaseViewModel() {
    @JvmField
    val planState = MutableLiveData<PlanState>()

    fun refresh() {
        val prefs = CacheStore.getPrefs()
        val subscriptionType = CacheStore.getString(prefs, "SUBSCRIPTION_TYPE").orEmpty()
        planState.postValue(
            if (isPremiumUser()) PlanState(PlanType.PRO, subscriptionType, CacheStore.getBoolean("IS_LIFETIME", false, prefs))
            else PlanState(PlanType.STANDARD, subscriptionType)
        )
    }
}
