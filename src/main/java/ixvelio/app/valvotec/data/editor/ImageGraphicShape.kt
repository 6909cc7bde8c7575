/*
 * Describes an editor image graphic read by Gson and passed between Android components as a
 * Parcelable. Its stored path becomes a file name, a sized URL or a thumbnail URL, with width and
 * height setting the sizes.
 */
package ixvelio.app.valvotec.data.editor

import android.os.Parcel
import android.os.Parcelable
import android.util.Size
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import app.valvotec.util.UiHelpers
import urls.UrlUtils
import paths.ImagePaths
@Keep
data class ImageGraphicShape(
    @field:SerializedName("category")
    override val category: String?,
    @field:SerializedName("height")
    val height: Int,
    @field:SerializedName("id")
    val id: String?,
    @field:SerializedName("width")
    val width: Int,
    @field:SerializedName(
        "sub_category"
    )
    val subCategory: String?,
    @field:SerializedName(
        "required_pro"
    )
    val requiredPro: Boolean?,
    @field:SerializedName(
        "path"
    )
    private val path: String,
    @field:SerializedName(
        "name"
    )
    val name: String?,
) : Parcelable, GraphicItem {

    /**
     * Returns the last slash-separated segment: "shapes/star.png" gives "star.png", and a trailing
     * slash gives an empty string.
     */
    fun getLastPath(): String {
        return path.split("/").lastOrNull().orEmpty()
    }

    fun getResizePath(maxW: Int, maxH: Int): String {
        // Resizing applies only when both requested bounds fit within the stored size: 2000x1000
        // with 800x600 passes ratio 2.0, while a 3000-wide request skips this.
        if (maxW <= width && maxH <= height) {
            val size: Size = UiHelpers.coveringSize(
                width.toFloat() / height.toFloat(),
                maxW,
                maxH
            )
            return ImagePaths.resizedUrl(size.width, size.height, path)
        }
        // Relative paths are resolved against the base URL
        return if (!UrlUtils.isRemoteUrl(path) && !UrlUtils.isLocalUri(path)) {
            ImagePaths.baseUrl + path
        } else {
            path
        }
    }

    fun getThumbnailPath(): String {
        val maxSize = 600
        // Each side is a quarter of the original, capped at 600 separately: 2000x1000 gives
        // 500x250, and 4000x1000 gives 600x250.
        return ImagePaths.resizedUrl(
            minOf(maxSize, width / 4),
            minOf(maxSize, height / 4),
            path
        )
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(category)
        out.writeInt(height)
        out.writeString(id)
        out.writeInt(width)
        out.writeString(subCategory)
        val requiredPro = this.requiredPro
        // A nullable Boolean is written as a presence flag and then the value; the creator must
        // read the fields in this exact order.
        if (requiredPro == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (requiredPro) 1 else 0)
        }
        out.writeString(path)
        out.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ImageGraphicShape> = ImageGraphicShapeCreator(24)
    }
}
