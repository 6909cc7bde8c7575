/*
 * Shows the lines LogCollector holds when onCreate runs, one per line, as selectable text in a
 * scroll view. Lines added later show only after the activity is recreated. Copying is handed to
 * LogCopyListener through the single menu item.
 */
package ixvelio.app.valvotec.screen.developer

import android.os.Bundle
import android.view.Menu
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.compose.LogCopyListener
import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.util.LogCollector

/** Developer screen: the collected log lines, and a menu item that copies them. */
class DeveloperActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val text = TextView(this)
        text.setTextIsSelectable(true)
        text.text = LogCollector.logs.joinToString(separator = "\n")
        setContentView(ScrollView(this).apply { addView(text) })
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Returning true lets the menu with this item be shown.
        menu.add(R.string.developer_copy_logs).setOnMenuItemClickListener(LogCopyListener(this))
        return true
    }
}
