package ixvelio.app.valvotec.screen.editor.common

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

/**
 * Where a layer sits: rotation in degrees, scale (negative means flipped), centre as a fraction of
 * the canvas, and the layer's width against the width of the canvas it was laid out on.
 */
@Keep
@Parcelize
data class LayerTransformInfo(
    val rotation: Float = 0f,
    val scaleX: Float = 1f,
    val scaleY: Float = 1f,
    val centerX: Float = 0.5f,
    val centerY: Float = 0.5f,
    val imageWidth: Int = 0,
    val aspectWidth: Int = 1
) : Parcelable
