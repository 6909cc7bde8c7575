package ixvelio.app.valvotec.screen.editor.main.menu.sub.insertlayer.gallery

/** Told when the camera entry at the head of the gallery page's folder row is tapped. */
interface GalleryCategoryListener {
    fun openCamera()
}
