/*
 * Captures the editor's layer container at the current aspect ratio and writes the bitmap to
 * shared image storage as a PNG at quality 90. On API 29 and later it inserts a MediaStore entry
 * under a relative path and streams the bytes into it. On older versions it writes a file into a
 * folder on external storage and then registers that file with MediaStore. When a save produces a
 * result, that result is published to saveState and the current history entry is pushed onto
 * undoStack. uiState is set back to idle whether or not a result was produced.
 */
package app.editor.layer

import android.graphics.Bitmap
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import app.config.MediaSaver
import logging.Logging
import app.preview.delayMillis
import app.preview.uriForFile
import app.editor.state.EditorUiStateIdle
import app.valvotec.util.DisplayHelpers
import kotlinx.coroutines.flow.update
import ixvelio.app.valvotec.data.SaveImageResult
import ixvelio.app.valvotec.screen.editor.main.LayerEditorActivity
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Captures the layer canvas and saves it to the device gallery.
 */
internal class DrawingSaver(
    private val activity: LayerEditorActivity
) {
    suspend fun save() {
        DisplayHelpers.showEditorLoading(activity)
        val preview = activity.editorPreviewView
        val aspectRatio = activity.aspectRatio
        val bitmap = preview.layerContainerView.capture(aspectRatio)
        delayMillis(1000L)
        val viewModel = activity.viewModel
        val compressFormat = Bitmap.CompressFormat.PNG
        val mediaSaver = viewModel.mediaSaver
        val context = mediaSaver.context
        var result: SaveImageResult? = null
        // API 29 and later go through MediaStore with a relative path and the pending flag;
        // earlier versions take the direct-file branch below.
        if (Build.VERSION.SDK_INT >= 29) {
            val values = MediaSaver.createContentValues(compressFormat)
            values.put("relative_path", "Pictures/ValvoTec")
            // is_pending hides the entry from other apps until the bytes are written; it is
            // cleared once they are, and an entry whose bytes could not be written is removed.
            values.put("is_pending", true)
            val uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            if (uri != null) {
                val written = try {
                    // A null stream from openOutputStream makes the comparison `null == true`, so
                    // it counts as not written, as does a false return from compress.
                    context.contentResolver.openOutputStream(uri)?.use { bitmap.compress(compressFormat, 90, it) } == true
                } catch (e: Exception) {
                    e.printStackTrace()
                    false
                }
                if (written) {
                    values.put("is_pending", false)
                    context.contentResolver.update(uri, values, null, null)
                    // The same content URI fills both fields of the result.
                    result = SaveImageResult(uri, uri)
                } else {
                    context.contentResolver.delete(uri, null, null)
                }
            }
        } else {
            val directory = File(
                Environment.getExternalStorageDirectory().toString() + File.separator + "ValvoTec"
            )
            if (!directory.exists()) {
                directory.mkdirs()
            }
            // compressFormat is fixed to PNG above, so this branch gives ".png".
            val extension = if (compressFormat == Bitmap.CompressFormat.PNG) ".png" else ".jpg"
            // The file name is the current time in milliseconds followed by the extension.
            val fileName = "${System.currentTimeMillis()}$extension"
            try {
                val file = File(directory, fileName)
                // A failed write goes to the catch below, so the file is neither indexed nor
                // reported as saved.
                if (!FileOutputStream(file).use { bitmap.compress(compressFormat, 90, it) }) {
                    throw IOException("Unable to write $fileName")
                }
                if (file.absolutePath != null) {
                    val values = MediaSaver.createContentValues(compressFormat)
                    values.put("_data", file.absolutePath)
                    context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                }
                val uri = context.uriForFile(file)
                result = SaveImageResult(uri, uri)
            } catch (e: Exception) {
                val logger = Logging.logger
                logger.tag("LogService")
                logger.e(e, "Unable to create new file ")
            }
        }
        // Only a successful write from either branch reaches this block; a failure leaves result
        // null and skips it.
        result?.let { saveResult ->
            viewModel.saveState.update {
                SaveGalleryUiModel(saveResult, true)
            }
            // The undo stack grows only when history has a current entry.
            viewModel.history.current()?.let {
                viewModel.undoStack.add(it)
            }
        }
        viewModel.uiState.update {
            EditorUiStateIdle
        }
    }
}
