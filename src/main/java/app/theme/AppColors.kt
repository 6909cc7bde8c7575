package app.theme

import androidx.compose.ui.graphics.Color

/** The app's brand colours for Compose screens. */
object AppColors {
    val primaryColor = Color(0xFFFF8A3D)
    val primaryHeavyColor = Color(0xFFFF6D00)
}
