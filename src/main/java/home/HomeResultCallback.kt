package home

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.templates.TemplateSelectActivity
import ixvelio.app.valvotec.screen.home.main.HomeActivity
import ixvelio.app.valvotec.screen.home.main.HomeTemplateActivity
import ixvelio.app.valvotec.screen.removebg.dialog.RemovingImageData

/**
 * Home's activity results. Kind 0: the photo for the template that asked for one goes into it and
 * the editor opens. Kind 1: a picked photo goes to background removal. Kind 2: the cut-out opens
 * the template home of that cut-out. A cancelled result does nothing.
 */
class HomeResultCallback(private val activity: HomeActivity, private val kind: Int) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return
        val data = result.data ?: return
        when (kind) {
            0 -> {
                val template = activity.pendingTemplate ?: return
                val uri = data.data ?: return
                activity.pendingTemplate = null
                val photo = wholePhoto(uri) ?: return
                activity.openEditor(template.copy(concepts = TemplateSelectActivity.buildConcepts(photo, template)))
            }
            1 -> HomeActivity.startRemovingBackground(activity, data.data ?: return)
            else -> {
                val cutout = data.getParcelableExtra<RemovingImageData>("data") ?: return
                activity.startActivity(Intent(activity, HomeTemplateActivity::class.java).putExtra("data", cutout))
            }
        }
    }

    /** The whole photo as the object, for templates that take a photo as it is. */
    private fun wholePhoto(uri: Uri): RemovingImageData? {
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        activity.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }
        if (options.outWidth <= 0 || options.outHeight <= 0) return null
        val bounds = Rect(0, 0, options.outWidth, options.outHeight)
        return RemovingImageData(uri, uri, null, null, null, bounds, Rect(bounds))
    }
}
