/*
 * Builds a three-column RecyclerView in code. Its first tile opens the camera, and the other tiles
 * show the image URIs collected from the view model's images flow. On start the activity asks for
 * read access to images and loads them only if access is granted. The camera's output file is kept
 * in the view model rather than in the activity, so a configuration change while the camera is
 * open does not lose it. Both paths end in pick, which returns the URI with read permission and
 * finishes.
 */
package ixvelio.app.valvotec.screen.picker

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.preview.uriForFile
import coil.load
import ixvelio.app.valvotec.R
import java.io.File
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Picks a photo: the device's pictures in a grid after a camera tile, or the camera at once when
 * asked with [KEY_OPEN_CAMERA]. The chosen image goes back to the caller as the result's data.
 */
class ImagePickerActivity : AppCompatActivity() {
    private val viewModel: ImagePickerViewModel by viewModel()
    private val adapter = Adapter()

    /**
     * If the request is denied, nothing is loaded, but the camera tile still works.
     */
    private val permission = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) viewModel.loadImages()
    }

    private val camera = registerForActivityResult(ActivityResultContracts.TakePicture()) { taken ->
        val file = viewModel.cameraFile
        // TakePicture reports only success, so the output file is read back from the view model; a
        // cancelled capture leaves the picker open.
        if (taken && file != null) pick(uriForFile(file))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = getString(R.string.picker_title)
        setContentView(RecyclerView(this).apply {
            layoutManager = GridLayoutManager(context, 3)
            adapter = this@ImagePickerActivity.adapter
        })
        // Each emission is mapped to URIs and replaces the adapter's whole list, for as long as
        // the activity's lifecycle scope lasts.
        lifecycleScope.launch { viewModel.images.collect { adapter.submit(it.map { image -> image.uri }) } }
        // Android 13 (API 33) moved image reading to READ_MEDIA_IMAGES, so earlier versions ask
        // for READ_EXTERNAL_STORAGE instead.
        permission.launch(if (Build.VERSION.SDK_INT >= 33) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE)
        // Skipped when the activity is restored, so a recreated activity does not launch the
        // camera a second time.
        if (savedInstanceState == null && intent.getBooleanExtra(KEY_OPEN_CAMERA, false)) openCamera()
    }

    private fun openCamera() {
        // A millisecond timestamp names each capture, so repeated shots do not overwrite one
        // another.
        val file = File(cacheDir, "camera_${System.currentTimeMillis()}.jpg")
        viewModel.cameraFile = file
        camera.launch(uriForFile(file))
    }

    private fun pick(uri: Uri) {
        // The grant flag passes read access to this URI on to the caller that receives the result.
        setResult(Activity.RESULT_OK, Intent().setData(uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION))
        finish()
    }

    /** The camera tile, then one tile per picture. */
    private inner class Adapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private var images: List<Uri> = emptyList()

        fun submit(list: List<Uri>) {
            images = list
            // The whole grid is redrawn on every submission.
            notifyDataSetChanged()
        }

        /**
         * The extra item is the camera tile at position 0, so picture i sits at position i + 1;
         * with no pictures the grid still shows that one tile.
         */
        override fun getItemCount() = images.size + 1

        override fun getItemViewType(position: Int) = if (position == 0) 0 else 1

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Tiles are square at a third of the screen width, for example 360 px on a 1080 px
            // wide screen.
            val size = parent.resources.displayMetrics.widthPixels / 3
            val view = if (viewType == 0) {
                TextView(parent.context).apply {
                    setText(R.string.picker_camera)
                    gravity = Gravity.CENTER
                    setBackgroundColor(0xFFEEEEEE.toInt())
                }
            } else {
                ImageView(parent.context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
            }
            view.layoutParams = ViewGroup.LayoutParams(size, size)
            return object : RecyclerView.ViewHolder(view) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (position == 0) {
                holder.itemView.setOnClickListener { openCamera() }
            } else {
                // The index is offset by one because position 0 is the camera tile.
                val uri = images[position - 1]
                (holder.itemView as ImageView).load(uri)
                holder.itemView.setOnClickListener { pick(uri) }
            }
        }
    }

    companion object {
        const val KEY_OPEN_CAMERA = "KEY_OPEN_CAMERA"
    }
}
