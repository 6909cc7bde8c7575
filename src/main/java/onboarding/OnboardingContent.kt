package onboarding

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import app.onboarding.InfoPageData
import app.preview.ConceptList
import ixvelio.app.valvotec.screen.home.main.HomeActivity
import ixvelio.app.valvotec.screen.onboarding.OnboardingActivity

/**
 * The onboarding screen's content (kind 1): its pages in a pager with next, back and skip; the
 * last page's button and skip open home, as back does.
 */
class OnboardingContent(private val activity: OnboardingActivity, private val kind: Int) : (Composer, Int) -> Unit {
    private val content = composableLambdaInstance(KEY, true, @Composable {
        @Suppress("UNCHECKED_CAST")
        val pages = (activity.lazyValue.value as List<OnboardingPage>).map {
            InfoPageData(it.resId, it.label, it.color, it.desc, it.backgroundColor)
        }
        ConceptList(pages, ::openHome)
    })

    override fun invoke(composer: Composer, changed: Int) {
        content.invoke(composer, changed)
    }

    private fun openHome() {
        activity.startActivity(Intent(activity, HomeActivity::class.java).putExtra("KEY_FROM_ONBOARDING", true))
        activity.finish()
    }

    private companion object {
        const val KEY = 1_207_339_512
    }
}
