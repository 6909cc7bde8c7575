package app.editor.layer

import android.content.Intent
import android.graphics.Bitmap
import ixvelio.app.valvotec.screen.editor.main.LayerEditorActivity
import ixvelio.app.valvotec.screen.editor.resize.ResizeActivity

class ResizeLauncher(private val activity: LayerEditorActivity) {
    suspend fun launch() {

        val previewView = activity.layerPreview
        // The current preview is captured and saved as PNG. If saving returns null, the resize
        // screen is not opened.
        val bitmap = previewView.layerContainerView.captureBitmap()

        val path =
            activity.editorViewModel.imageResolver.saveBitmap(
                bitmap,
                "",
                Bitmap.CompressFormat.PNG
            ) ?: return

        val resizeData =
            ResizeActivity.ResizeData(
                activity.aspectRatio,
                activity.backgroundMenuItem,
                path
            )

        // The result comes back through activity.resizeLauncher.
        Intent(activity, ResizeActivity::class.java)
            .putExtra("data", resizeData)
            .also { activity.resizeLauncher.launch(it) }
    }
}
