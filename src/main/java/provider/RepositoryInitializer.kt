package provider

import androidx.activity.ComponentActivity
import ixvelio.app.valvotec.repository.SubscriptionRepository
import org.koin.android.ext.android.getKoin

/** Gets an activity's dependency from Koin; kind 3 is the subscription repository. */
class RepositoryInitializer(private val activity: ComponentActivity, private val kind: Int) : () -> Any {
    override fun invoke(): Any = activity.getKoin().get<SubscriptionRepository>()
}
