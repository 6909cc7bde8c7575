package splashlogic

import app.config.RemoteConfigManager
import ixvelio.app.valvotec.repository.SubscriptionRepository
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import org.koin.core.context.GlobalContext

/** The splash's start-up work: sets up remote config, then refreshes the premium status from the store. */
class SplashWork(@Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        RemoteConfigManager.setupFirebase()
        GlobalContext.get().get<SubscriptionRepository>().refreshPurchases()
    }
}
