package ixvelio.app.valvotec.screen.editor.resize

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentActivity
import app.dialog.CustomSizeDialog
import ixvelio.app.valvotec.data.ResizeCustomSize
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuBackgroundItem
import json.TemplateJsonSerializer

/**
 * Asks for a width and height with the custom-size form, keeps them as the last custom size
 * ("RESIZE_CUSTOM_SIZE", offered again for a day) and reports them.
 */
object ResizeCustomSizeDialog {
    fun show(activity: Activity, background: EditorMenuBackgroundItem, onSize: (Int, Int) -> Unit) {
        val host = activity as FragmentActivity
        host.supportFragmentManager.setFragmentResultListener("CustomSizeDialogFragment", host) { _, result ->
            val width = result.getInt("width")
            val height = result.getInt("height")
            val size = ResizeCustomSize(width, height, System.currentTimeMillis())
            activity.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).edit()
                .putString("RESIZE_CUSTOM_SIZE", TemplateJsonSerializer().toJson(size)).apply()
            onSize(width, height)
        }
        CustomSizeDialog().show(host.supportFragmentManager, null)
    }
}
