/*
 * Adds the editor fragment, loads the passed data into the view model once, then listens to the
 * shared cut-out session. A result finishes the activity with that result. A crop request writes
 * the current original to a cache PNG and opens the cropper, whose rectangle goes back into the
 * session.
 */
package ixvelio.app.valvotec.screen.removebg.editor

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import ixvelio.app.valvotec.screen.removebg.dialog.RemovingImageData
import java.io.File
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import removebg.CutoutSession
import removebg.RemoveBackgroundViewModel

/**
 * Hosts the cut-out refine editor for the [RemovingImageData] in the "data" extra and returns the
 * refined one the same way; its crop button opens the crop screen on the original photo.
 */
class RemoveBackgroundEditorActivity : BaseActivity() {
    private val viewModel: RemoveBackgroundViewModel by viewModel()

    /**
     * Registered at construction, as the result API requires; a cancelled crop, or one without a
     * rectangle, keeps the previous crop rectangle.
     */
    private val cropper = registerForActivityResult(CropImageContract()) { result ->
        val rect = result.cropRect
        if (result.isSuccessful && rect != null) CutoutSession.cropRect = rect
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = View.generateViewId() }.also { container ->
            if (savedInstanceState == null) {
                // After recreation the fragment manager restores the fragment, so it is only added
                // on a fresh start.
                supportFragmentManager.beginTransaction().add(container.id, RemoveBackgroundMainEditorFragment()).commit()
            }
        })
        val data = intent.getParcelableExtra<RemovingImageData>("data") ?: return finish()
        // The view model outlives recreation, so the data is loaded only on a fresh start.
        if (savedInstanceState == null) viewModel.load(data)
        lifecycleScope.launch {
            CutoutSession.results.collect {
                setResult(Activity.RESULT_OK, Intent().putExtra("data", it))
                finish()
            }
        }
        lifecycleScope.launch { CutoutSession.cropRequests.collect { openCrop() } }
    }

    private fun openCrop() {
        val original = CutoutSession.original.value ?: return
        val file = File(cacheDir, "crop_source.png")
        file.outputStream().use { original.compress(Bitmap.CompressFormat.PNG, 100, it) }
        cropper.launch(CropImageContractOptions(file.toUri(), CropImageOptions()))
    }
}
