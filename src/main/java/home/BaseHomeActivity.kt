package home

import android.content.Intent
import android.os.Bundle
import android.widget.ImageButton
import android.widget.ImageView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import app.templates.TemplateSelectActivity
import base.BaseViewModel
import cache.CacheStore
import helper.ActivityHelper
import ixvelio.app.valvotec.data.HomeTemplateCategory
import ixvelio.app.valvotec.data.template.Template
import ixvelio.app.valvotec.screen.home.list.TemplateListActivity
import ixvelio.app.valvotec.screen.home.view.HomeEpoxyRecyclerView
import ixvelio.app.valvotec.screen.removebg.dialog.RemovingImageData
import ixvelio.app.valvotec.screen.setting.SettingActivity
import ixvelio.app.valvotec.util.isPremiumUser

/**
 * The two home screens: the template feed with its callbacks, the settings button and the pro
 * badge. A template tap goes through the template choice (pro check, canvas size, editor).
 */
abstract class BaseHomeActivity : TemplateSelectActivity() {
    abstract fun getViewModel(): BaseViewModel

    abstract fun getProBadgeView(): ImageView

    abstract fun getHomeServiceRecyclerView(): HomeEpoxyRecyclerView

    abstract fun getMenuButton(): ImageButton

    abstract fun getActivityHelper(): ActivityHelper

    /** The cut-out the feed's templates are filled with; none on the main home. */
    open fun getRemovingImageData(): RemovingImageData? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
        observeViewModel()
    }

    override fun onResume() {
        super.onResume()
        // The badge invites non-premium users to the premium screen.
        getProBadgeView().isVisible = !isPremiumUser()
    }

    open fun setupViews() {
        val controller = getHomeServiceRecyclerView().getHomeServiceEpoxyController()
        controller.setCallback(callback { onTemplateClick(it as Template) })
        controller.setSeeAllCallback(callback { openTemplateList(it as HomeTemplateCategory) })
        controller.setMoreCallback(callback { openTemplateList(it as HomeTemplateCategory) })
        getMenuButton().setOnClickListener { startActivity(Intent(this, SettingActivity::class.java)) }
        getProBadgeView().setOnClickListener { startActivity(CacheStore.createIntent(this, "home_pro_badge")) }
    }

    open fun observeViewModel() {}

    open fun onTemplateClick(template: Template) {
        getActivityHelper().templateEvent(template.id).send()
        onTemplateSelected(template)
    }

    /** Opens the list of all templates at [category], filled with this screen's cut-out if any. */
    fun openTemplateList(category: HomeTemplateCategory) {
        startActivity(
            Intent(this, TemplateListActivity::class.java)
                .putExtra("item", category.id)
                .putExtra("data", getRemovingImageData())
        )
    }

    fun r(callback: ActivityResultCallback<ActivityResult>, contract: ActivityResultContract<Intent, ActivityResult>): ActivityResultLauncher<Intent> =
        registerForActivityResult(contract, callback)

    fun x(): FragmentManager = supportFragmentManager

    private fun callback(action: (Any?) -> Unit) = object : (Any?) -> Unit {
        override fun invoke(p1: Any?) = action(p1)
    }
}
