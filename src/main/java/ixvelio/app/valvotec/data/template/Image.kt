/*
 * Describes a template image that Gson fills and Android parcels, and turns its stored path into
 * loadable URLs. Remote URLs and local URIs pass through unchanged, while other paths go to
 * ImagePaths for a resized or base-URL form.
 */
package ixvelio.app.valvotec.data.template

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import paths.ImagePaths
import com.google.gson.annotations.SerializedName
import urls.UrlUtils

@Keep
@Parcelize
data class Image(
    @field:SerializedName("path")
    private val path: String?,

    @field:SerializedName("type")
    val type: String? = "bitmap",

    @field:SerializedName("width")
    val width: Float,

    @field:SerializedName("height")
    val height: Float
) : Parcelable {

    /**
     * Scales the height by the requested width over the stored width, which keeps the aspect
     * ratio. For example, an 800x600 image asked at width 400 gives 400x300. A null path yields
     * null.
     */
    fun getOptimizePath(width: Int = this.width.toInt()): String? {
        val imagePath = path ?: return null
        return when {
            UrlUtils.isRemoteUrl(imagePath) -> imagePath
            UrlUtils.isLocalUri(imagePath) -> imagePath
            else -> ImagePaths.resizedUrl(width, (width / this.width * height).toInt(), imagePath)
        }
    }

    /**
     * Requests half the stored width, so an 800x600 image resolves to 400x300.
     */
    val optimizeHomePreviewPath: String? get() {
        return getOptimizePath(width = width.toInt() / 2)
    }

    // Relative paths are resolved against the base URL, under "templates/" unless already present.
    val originPath: String
        get() {
            val imagePath = path ?: return ""
            if (UrlUtils.isRemoteUrl(imagePath) || UrlUtils.isLocalUri(imagePath)) {
                return imagePath
            }
            return if (imagePath.contains("templates")) {
                ImagePaths.baseUrl + imagePath
            } else {
                ImagePaths.baseUrl + "templates/" + imagePath
            }
        }
}
