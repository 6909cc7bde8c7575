/*
 * Captures the preview's layer container as a bitmap and saves it as a PNG. It then opens
 * ResizeActivity with the aspect ratio, the background item and the saved file's URI, packed under
 * the extra "data".
 */
package app.editor.layer

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import java.io.File
import ixvelio.app.valvotec.screen.editor.main.LayerEditorActivity
import ixvelio.app.valvotec.screen.editor.resize.ResizeActivity

class ResizeLauncher(private val activity: LayerEditorActivity) {
    suspend fun launch() {

        val previewView = activity.editorPreviewView
        val bitmap = previewView.layerContainerView.captureBitmap()

        // If saving returns no path, nothing is launched.
        val path =
            activity.viewModel.imageResolver.saveBitmap(
                bitmap,
                "",
                Bitmap.CompressFormat.PNG
            ) ?: return

        val resizeData =
            ResizeActivity.ResizeData(
                activity.aspectRatio,
                activity.backgroundMenuItem,
                Uri.fromFile(File(path))
            )

        // The result arrives through the activity's resizeLauncher callback, not here.
        Intent(activity, ResizeActivity::class.java)
            .putExtra("data", resizeData)
            .also { activity.resizeLauncher.launch(it) }
    }
}
