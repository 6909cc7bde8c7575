// Stand-in for Compose graphics' colour filter wrapper (library residue).
package paint

import android.graphics.ColorFilter

class ColorFilterHolder(val nativeColorFilter: ColorFilter)
