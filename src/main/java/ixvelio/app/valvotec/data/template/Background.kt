/*
 * Holds a template's background as a Parcelable value that Gson fills from snake_case keys. Every
 * field is nullable, and id, label and position take defaults when the constructor omits them.
 */
package ixvelio.app.valvotec.data.template

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Keep
@Parcelize
data class Background(
    @field:SerializedName("id")
    val id: String? = "background",

    @field:SerializedName("image")
    val image: Image? = null,

    @field:SerializedName("label")
    val label: String? = "Background",

    @field:SerializedName("position")
    val position: Position? = Position(),

    @field:SerializedName("background_color")
    val color: String? = null
) : Parcelable
