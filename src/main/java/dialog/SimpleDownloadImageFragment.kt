package dialog

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.screen.premium.PremiumPlanActivity

/**
 * The free-save gate: once premium, the next save goes through. No rewarded ad is served, so the
 * ad choice only says so.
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
                Toast.makeText(requireContext(), R.string.download_gate_no_ad, Toast.LENGTH_SHORT).show()
            }
            .create()
}
