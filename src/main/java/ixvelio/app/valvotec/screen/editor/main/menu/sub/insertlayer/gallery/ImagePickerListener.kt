package ixvelio.app.valvotec.screen.editor.main.menu.sub.insertlayer.gallery

import android.net.Uri

/** Told the picture the user picked in the gallery page. */
interface ImagePickerListener {
    fun onUriPicked(uri: Uri)
}
