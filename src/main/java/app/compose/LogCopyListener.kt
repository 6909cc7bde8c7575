/*
 * Copies every collected log entry to the system clipboard when the menu item is clicked,
 * labelling the clip with the app name and a fixed version number, and confirms with a short
 * toast.
 */
package app.compose

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.MenuItem
import android.widget.Toast
import com.karumi.dexter.R
import ixvelio.app.valvotec.screen.developer.DeveloperActivity
import ixvelio.app.valvotec.util.LogCollector

class LogCopyListener(val activity: DeveloperActivity) : MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        activity.apply {
            // Each entry becomes one line, so an empty log copies an empty string.
            val textToClipboard = LogCollector.logs.joinToString(separator = "\n")
            val labelToClipboard = String.format(
                "%s - version: %s",
                getString(R.string.app_name), 242
            )
            val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip: ClipData = ClipData.newPlainText(labelToClipboard, textToClipboard)
            clipboard.setPrimaryClip(clip)
            Toast.makeText(this, "Logs were copied to the clipboard", Toast.LENGTH_SHORT).show()
        }
        // Returning true marks the click as consumed.
        return true
    }
}
