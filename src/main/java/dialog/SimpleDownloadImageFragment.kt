/*
 * Builds a two-button alert that gates a save. The positive button opens PremiumPlanActivity. The
 * negative button plays an interstitial for the placement taken from the arguments, or
 * "layer_editor" if there is none. If an ad was shown, it posts an empty fragment result on the
 * activity's fragment manager. Otherwise it shows a short toast and posts nothing.
 */
package dialog

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import app.ads.manager.AdManager
import app.ads.manager.InterstitialCallback
import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.screen.premium.PremiumPlanActivity
import kotlinx.coroutines.launch

/**
 * The free-save gate: once premium, the next save goes through; a shown interstitial of the
 * "BUNDLE_SERVICE" placement lets the editor save this once (result "SimpleDownloadImageFragment").
 */
class SimpleDownloadImageFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.download_gate_title)
            .setMessage(R.string.download_gate_message)
            .setPositiveButton(R.string.download_gate_premium) { _, _ ->
                startActivity(Intent(requireContext(), PremiumPlanActivity::class.java))
            }
            .setNegativeButton(R.string.download_gate_watch_ad) { _, _ ->
                val placement = arguments?.getString("BUNDLE_SERVICE") ?: "layer_editor"
                // The activity and its scope are captured first. The button click dismisses this
                // dialog, and once the fragment is detached requireActivity throws and its own
                // scope would end.
                val activity = requireActivity()
                activity.lifecycleScope.launch {
                    // Only an interstitial that was really shown lets the save through.
                    var shown = false
                    // shown latches: once any callback reports true, a later false cannot reset
                    // it.
                    val watcher = InterstitialCallback { shown = shown || it }
                    AdManager.interstitialCallbacks.add(watcher)
                    AdManager.showInterstitial(placement, true)
                    // The watcher is removed as soon as showInterstitial returns, so only reports
                    // made before then count, and it leaves AdManager's shared list as it found
                    // it.
                    AdManager.interstitialCallbacks.remove(watcher)
                    if (shown) activity.supportFragmentManager.setFragmentResult("SimpleDownloadImageFragment", Bundle())
                    else Toast.makeText(activity, R.string.download_gate_no_ad, Toast.LENGTH_SHORT).show()
                }
            }
            .create()
}
