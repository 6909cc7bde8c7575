package ixvelio.app.valvotec.data.template

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

/** One layer of a template: an image or a text, where it sits and its effects. */
@Keep
@Parcelize
data class Concept @JvmOverloads constructor(
    @field:SerializedName("id")
    val id: String = "",

    @field:SerializedName("image")
    val image: Image? = null,

    @field:SerializedName("text")
    val text: Text? = null,

    @field:SerializedName("label")
    val label: String? = null,

    @field:SerializedName("is_replaceable")
    val isReplaceable: Boolean? = false,

    @field:SerializedName("position")
    val position: Position = Position(),

    @field:SerializedName("is_unalterable")
    val isUnAlterable: Boolean? = false,

    @field:SerializedName("is_deleteable")
    val isDeleteable: Boolean? = true,

    @field:SerializedName("effects")
    val effects: List<Effect>? = null,

    /** A locked layer cannot be changed in the editor; absent means unlocked. */
    @field:SerializedName("is_locked")
    val isLocked: Boolean? = null
) : Parcelable {

    val outline: Attributes?
        get() = effect("outline")?.attributes

    val shadow: Attributes?
        get() = effect("shadow")?.attributes

    /** The tint of an image concept. */
    val color: String?
        get() = effect("color")?.attributes?.color

    /** A graphic is a one-colour image drawn in the concept's tint. */
    val isGraphic: Boolean
        get() = image?.type == "graphic"

    val isFlipHorizontal: Boolean
        get() = effect("flip_horizontal") != null

    val isFlipVertical: Boolean
        get() = effect("flip_vertical") != null

    private fun effect(type: String): Effect? = effects?.firstOrNull { it.type == type }
}
