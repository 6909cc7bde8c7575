package ixvelio.app.valvotec.screen.editor.common

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

/** A font family by name and the font resource that draws it. */
@Keep
@Parcelize
data class TextFont(val name: String, val fontId: Int) : Parcelable
