package ixvelio.app.valvotec.screen.editor.main.menu.sub.insertlayer.gallery

import ixvelio.app.valvotec.screen.picker.PermissionHelper

/** Builds the gallery page's parts on first use: 0 the folder row, 1 the picture grid, 2 the permission. */
class GalleryInitializer(private val fragment: GalleryFragment, private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> GalleryCategoryController(fragment)
        1 -> ImagePickerController(fragment)
        else -> PermissionHelper(fragment)
    }
}
