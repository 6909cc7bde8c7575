/*
 * Describes a background layer for the editor menu as an optional color string and an optional
 * image Uri, plus the shared LayerItem state. It is Parcelable so it can travel in a Bundle or
 * Intent, and every field except title and layerId has a default.
 */
package ixvelio.app.valvotec.screen.editor.main.menu

import android.net.Uri
import android.os.Parcelable

import androidx.annotation.Keep

import app.editor.menu.LayerItem

import ixvelio.app.valvotec.screen.editor.common.LayerTransformInfo
import ixvelio.app.valvotec.screen.editor.main.model.LayerOutline
import ixvelio.app.valvotec.screen.editor.main.model.LayerShadow

@Keep
@kotlinx.parcelize.Parcelize
data class EditorMenuBackgroundItem(
    val color: String? = null,
    val uri: Uri? = null,
    override val title: String,
    override val layerId: Int,
    override val transformInfo: LayerTransformInfo = LayerTransformInfo(),
    override val isLocked: Boolean = false,
    override val isShow: Boolean = true,
    override val shadow: LayerShadow = LayerShadow.None,
    override val outline: LayerOutline = LayerOutline.None
) : LayerItem, Parcelable {

    /**
     * A background is never reported as a sample; the value is computed rather than stored, so it
     * stays out of the constructor and the parcel.
     */
    override val isSample: Boolean
        get() = false
}
