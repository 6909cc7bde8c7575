package onboarding

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/** One onboarding page: its picture, description, title, title colour and background colour (hex). */
data class OnboardingPage(
    @DrawableRes val resId: Int,
    @StringRes val desc: Int,
    @StringRes val label: Int,
    val color: String,
    val backgroundColor: String
)
