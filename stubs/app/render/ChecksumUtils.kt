// Stands in for Facebook's HashUtils package checksum, library residue: no checksum.
package app.render

import android.content.Context

object ChecksumUtils {
    fun computeFromPackageManager(context: Context): String? = null

    fun computeFromFile(path: String): String? = null
}
