// Stands in for material-icons-core's back arrow: a plain left-pointing triangle.
package androidx.compose.material.icons.filled

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

val Icons.Filled.ArrowBack: ImageVector by lazy {
    // Unlike material-icons-core's ArrowBack, which has a shaft, only a triangle.
    ImageVector.Builder("Filled.ArrowBack", 24.dp, 24.dp, 24f, 24f).path(fill = SolidColor(Color.Black)) {
        moveTo(16f, 4f)
        lineTo(6f, 12f)
        lineTo(16f, 20f)
        close()
    }.build()
}
