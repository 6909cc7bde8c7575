package app.onboarding

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/** One onboarding page: its picture, coloured label, description and background colour (hex). */
data class InfoPageData(
    @DrawableRes val resId: Int,
    @StringRes val label: Int,
    val color: String,
    @StringRes val desc: Int,
    val backgroundColor: String
)
