package splashlogic

import app.ads.fetch.AdConfigStore
import app.cache.CacheStore
import app.config.RemoteConfigManager
import ixvelio.app.valvotec.ValvoTecApplication
import ixvelio.app.valvotec.repository.SubscriptionRepository
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import org.koin.core.context.GlobalContext

/** The splash's start-up work: counts the session, sets up remote config, fetches the ad rules, then refreshes the premium status from the store. */
class SplashWork(@Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        CacheStore.startSession(ValvoTecApplication.instance)
        RemoteConfigManager.setupFirebase()
        AdConfigStore.refresh(ValvoTecApplication.instance)
        GlobalContext.get().get<SubscriptionRepository>().refreshPurchases()
    }
}
