package splashlogic

import android.content.Intent
import ixvelio.app.valvotec.screen.home.main.HomeActivity
import ixvelio.app.valvotec.screen.onboarding.OnboardingActivity
import ixvelio.app.valvotec.screen.splash.SplashScreenActivity

/** Collects the splash view model: kind 0 opens the next screen and closes the splash, kind 1 shows the progress. */
class SplashCallback(private val activity: SplashScreenActivity, private val kind: Int) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val next = if (value == SplashDestination.ONBOARDING) OnboardingActivity::class.java else HomeActivity::class.java
                activity.startActivity(Intent(activity, next))
                activity.finish()
            }
            else -> activity.binding.loadingProgress.progress = value as Int
        }
    }
}
