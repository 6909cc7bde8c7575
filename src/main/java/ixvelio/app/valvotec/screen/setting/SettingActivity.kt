/*
 * Binds the notification switch to a boolean in shared preferences, which defaults to on. Each
 * listed row gets a click listener keyed by its position in the list.
 */
package ixvelio.app.valvotec.screen.setting

import android.os.Bundle
import app.dialog.RatingDialog
import app.settings.SettingClickListener
import app.viewmodel.BaseActivity
import databinding.ActivitySettingBinding
import ixvelio.app.valvotec.R

/** The settings screen: one row per setting, each handled by a SettingClickListener id. */
class SettingActivity : BaseActivity() {
    companion object {
        const val DEFAULT_FLAG = 0
    }

    lateinit var binding: ActivitySettingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val prefs = getSharedPreferences("snap_edit", MODE_PRIVATE)
        binding.switchView.isChecked = prefs.getBoolean("notification_enabled", true)
        binding.switchView.setOnCheckedChangeListener { _, checked ->
            prefs.edit().putBoolean("notification_enabled", checked).apply()
        }
        // Order matters: each view's index here is the id its listener gets, so tvRate is 6 and
        // llSwitch is 8.
        val rows = intArrayOf(
            R.id.ibBack, R.id.tvTerms, R.id.tvPolicy, R.id.tvFeedback,
            R.id.tvPremium, R.id.vPremiumBanner, R.id.tvRate, R.id.tvShare, R.id.llSwitch
        )
        // A view missing from the layout gets no listener.
        rows.forEachIndexed { id, view -> findViewById<android.view.View>(view)?.setOnClickListener(SettingClickListener(this, id)) }
    }

    fun showRateDialog() {
        RatingDialog().show(supportFragmentManager, null)
    }
}
