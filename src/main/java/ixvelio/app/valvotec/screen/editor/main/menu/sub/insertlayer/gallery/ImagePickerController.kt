package ixvelio.app.valvotec.screen.editor.main.menu.sub.insertlayer.gallery

import android.widget.ImageView

import coil.load

import com.airbnb.epoxy.EpoxyController

import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.customview.ItemModel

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
            ItemModel<ImageView>(R.layout.item_editor_image, image, 1) { view ->
                view.load(image.uri)
                view.setOnClickListener { listener.onUriPicked(image.uri) }
            }.id(image.uri.toString()).addTo(this)
        }
    }
}
