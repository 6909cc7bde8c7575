package ixvelio.app.valvotec.screen.editor.main.menu.sub.insertlayer.gallery

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View

import media.GalleryImage

/**
 * The gallery page's callbacks: 0 the permission answer (a grant hides the prompt and loads the
 * pictures), 1 "go to settings" (opens the app's settings page), 2 the loaded pictures.
 */
class GalleryCallback(private val fragment: GalleryFragment, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> if (arg == true) fragment.onPermissionGranted()
            1 -> (arg as View).context.let { context ->
                context.startActivity(
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
                )
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val images = arg as List<GalleryImage>
                (fragment.categoryController.value as GalleryCategoryController).setImages(images)
                (fragment.imageController.value as ImagePickerController).setImages(images)
            }
        }
    }
}
