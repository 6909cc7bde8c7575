/*
 * Decodes the picked image, scales it down and sends it to the removal server on the IO
 * dispatcher. It saves the cropped cut-out, the mask and the scaled photo as PNGs in the cache,
 * then finishes with their URIs. After a failure, the message view doubles as the retry button.
 */
package ixvelio.app.valvotec.screen.removebg.dialog

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope
import app.dialog.ViewBindingFactory
import databinding.ActivityRemovingBackgroundBinding
import ixvelio.app.valvotec.R
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import removebg.RemovalServer

/**
 * Removes the background of the image in the intent's data through the removal server and returns
 * a [RemovingImageData] in the "data" extra. A failure shows its message; tapping it retries.
 */
class RemovingBackgroundActivity : AppCompatActivity() {
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ViewBindingFactory(this, 6).invoke() as ActivityRemovingBackgroundBinding }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.tvCancel.setOnClickListener {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
        // Without image data the activity ends with no result set, which callers see as cancelled.
        val uri = intent.data ?: return finish()
        removeBackground(uri)
    }

    private fun removeBackground(uri: Uri) {
        binding.tvMessage.setText(R.string.removing_background_message)
        // The retry listener is cleared while a run is going, so taps cannot start a second run.
        binding.tvMessage.setOnClickListener(null)
        lifecycleScope.launch {
            // Any exception, including a failed decode or server call, becomes null and takes the
            // error path.
            val data = runCatching { withContext(Dispatchers.IO) { cutOut(uri) } }.getOrNull()
            if (data == null) {
                binding.tvMessage.setText(R.string.removing_background_error)
                binding.tvMessage.setOnClickListener { removeBackground(uri) }
                return@launch
            }
            setResult(Activity.RESULT_OK, Intent().putExtra("data", data))
            finish()
        }
    }

    /** Sends the photo (at most 1024 pixels a side) to the server and keeps the cut-out and mask as PNG files. */
    private fun cutOut(uri: Uri): RemovingImageData {
        val photo = contentResolver.openInputStream(uri)!!.use { BitmapFactory.decodeStream(it) }!!
        // A 3000x2000 photo gives 1024 / 3000 ≈ 0.341 and becomes 1024x682; an 800x600 photo gives
        // 1.28, which is capped at 1, so it stays as is.
        val scale = minOf(1f, 1024f / maxOf(photo.width, photo.height))
        val image = if (scale < 1f) Bitmap.createScaledBitmap(photo, (photo.width * scale).toInt(), (photo.height * scale).toInt(), true) else photo
        // cutOut runs off the main thread, so the preview is set on the UI thread.
        runOnUiThread { binding.lottieScanPreview.setImageBitmap(image) }
        val result = RemovalServer.removeBackground(getString(R.string.remove_background_endpoint), image)
        val box = result.objectBox
        val folder = File(cacheDir, "cutout").apply { mkdirs() }
        // A millisecond prefix keeps each run's three files apart in the cache folder.
        val name = System.currentTimeMillis().toString()
        val cutoutFile = File(folder, "${name}_cutout.png")
        val maskFile = File(folder, "${name}_mask.png")
        val originFile = File(folder, "${name}_origin.png")
        Bitmap.createBitmap(result.cutout, box.left, box.top, box.width(), box.height()).save(cutoutFile)
        result.mask.save(maskFile)
        image.save(originFile)
        // originBox covers the scaled image, which is the space the object box is measured in; no
        // preview is made.
        return RemovingImageData(originFile.toUri(), cutoutFile.toUri(), maskFile.toUri(), null, getString(R.string.removing_background_label), Rect(0, 0, image.width, image.height), box)
    }

    private fun Bitmap.save(file: File) {
        file.outputStream().use { compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
