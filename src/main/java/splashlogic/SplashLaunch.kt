package splashlogic

import android.content.Context
import app.ads.manager.AdManager
import ixvelio.app.valvotec.screen.splash.SplashScreenActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Starts the ads SDK, then tells the splash which screen to open: onboarding while the
 * "first_launch" preference is true (home clears it), else home.
 */
class SplashLaunch(
    private val viewModel: SplashViewModel,
    private val activity: SplashScreenActivity,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.setProgress(30)
        AdManager.initIronSource(activity)
        viewModel.setProgress(100)
        val firstLaunch = activity.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).getBoolean("first_launch", true)
        viewModel.open(if (firstLaunch) SplashDestination.ONBOARDING else SplashDestination.HOME)
    }
}
