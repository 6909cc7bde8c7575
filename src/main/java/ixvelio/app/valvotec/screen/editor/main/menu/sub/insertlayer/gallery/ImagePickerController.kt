package ixvelio.app.valvotec.screen.editor.main.menu.sub.insertlayer.gallery

import android.view.View

import app.valvotec.epoxy.SnapImageModel

import com.airbnb.epoxy.EpoxyController

import media.GalleryImage

/** The gallery page's picture grid (one column of three each); a tap picks the picture. */
class ImagePickerController(private val listener: ImagePickerListener) : EpoxyController() {

    private var images: List<GalleryImage> = emptyList()
    private var bucket: String? = null

    fun setImages(images: List<GalleryImage>) {
        this.images = images
        requestModelBuild()
    }

    /** Shows only the pictures of this folder (null: all of them). */
    fun setBucket(bucket: String?) {
        this.bucket = bucket
        requestModelBuild()
    }

    override fun buildModels() {
        images.filter { bucket == null || it.bucketName == bucket }.forEach { image ->
            SnapImageModel().apply {
                imageUri = image.uri
                clickListener = View.OnClickListener { listener.onUriPicked(image.uri) }
                spanSizeOverride { _, _, _ -> 1 }
            }.id(image.uri.toString()).addTo(this)
        }
    }
}
