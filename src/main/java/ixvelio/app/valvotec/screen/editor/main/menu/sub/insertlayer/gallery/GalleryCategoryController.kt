/*
 * Keeps the folder names from the last image list and the selected folder. Selecting a chip stores
 * the folder, tells the picture grid to filter, and rebuilds so the highlight follows. The grid
 * controller comes from the fragment's lazy holder and is cast on each use.
 */
package ixvelio.app.valvotec.screen.editor.main.menu.sub.insertlayer.gallery

import com.airbnb.epoxy.EpoxyController

import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.customview.ChipModel

import media.GalleryImage

/**
 * The gallery page's folder row: the camera entry, "All", then one chip per folder. A folder chip
 * shows only that folder's pictures in the grid.
 */
class GalleryCategoryController(private val fragment: GalleryFragment) : EpoxyController() {

    private var buckets: List<String> = emptyList()
    private var selected: String? = null

    fun setImages(images: List<GalleryImage>) {
        // Folder names keep their first-seen order and appear once; images in folders A, B, A give
        // chips A and B. The current selection is not cleared here.
        buckets = images.map { it.bucketName }.distinct()
        requestModelBuild()
    }

    override fun buildModels() {
        val context = fragment.requireContext()
        // The camera chip is never highlighted.
        ChipModel(context.getString(R.string.editor_menu_camera), false) { fragment.openCamera() }
            .id("camera").addTo(this)
        // "All" is highlighted while no folder is selected.
        ChipModel(context.getString(R.string.gallery_all), selected == null) { select(null) }
            .id("all").addTo(this)
        buckets.forEach { bucket ->
            ChipModel(bucket, bucket == selected) { select(bucket) }.id("bucket", bucket).addTo(this)
        }
    }

    private fun select(bucket: String?) {
        selected = bucket
        (fragment.imageController.value as ImagePickerController).setBucket(bucket)
        requestModelBuild()
    }
}
