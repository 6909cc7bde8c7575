/*
 * Models a template that Gson fills and Android parcels, with its aspect ratio, background and
 * concepts. From these it derives thumbnail values: a cache key, a resized thumbnail URL and a
 * tint check.
 */
package ixvelio.app.valvotec.data.template

import android.os.Parcelable
import androidx.annotation.Keep
import app.preview.orFalse
import kotlinx.parcelize.Parcelize
import paths.ImagePaths
import com.google.gson.annotations.SerializedName
import urls.UrlUtils

@Keep
@Parcelize
data class Template(
    @field:SerializedName("id")
    val id: String = "",

    @field:SerializedName("subtype")
    val subtype: String? = null,

    @field:SerializedName("thumbnail_path")
    private val thumbnailPath: String? = null,

    @field:SerializedName("required_pro")
    val requiredPro: Boolean? = false,

    @field:SerializedName("title")
    val title: String? = null,

    @field:SerializedName("title_resource_id")
    val titleIdName: String? = null,

    @field:SerializedName("should_pick_image")
    val shouldPickImage: Boolean? = false,

    @field:SerializedName("aspect_ratio")
    val aspectRatio: AspectRatio = AspectRatio(1, 1),

    @field:SerializedName("background")
    val background: Background = Background(),

    @field:SerializedName("concepts")
    val concepts: List<Concept> = listOf()
) : Parcelable {

    /**
     * Appends the id of the first concept whose isReplaceable is true, giving "t1_c2" for template
     * t1 and concept c2. It falls back to the template id when no concept qualifies or that
     * concept's id is null.
     */
    val cacheThumbnailName: String get() {
        return concepts.firstOrNull { it.isReplaceable.orFalse() }
            ?.id
            ?.let { "${id}_$it" }
            ?: id
    }

    /**
     * Unlike Image, only remote URLs pass through here. Every other non-blank path, local URIs
     * included, goes to ImagePaths.resizedUrl with half the aspect ratio's width and height.
     */
    val optimizeThumbnailUrl: String? get() {
        val imagePath = thumbnailPath ?: return null
        if (imagePath.isBlank()) return null
        return when {
            UrlUtils.isRemoteUrl(imagePath) -> imagePath
            else -> ImagePaths.resizedUrl(aspectRatio.width / 2, aspectRatio.height / 2, imagePath)
        }
    }

    fun isThumbnailTintValid(): Boolean {
        return thumbnailPath?.contains("icon-image.png").orFalse()
    }
}
