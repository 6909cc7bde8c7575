// Stand-in for okio's path separators (library residue).
package pathing

import okio.ByteString.Companion.encodeUtf8

object PathSeparators {
    @JvmField
    val SLASH = "/".encodeUtf8()

    @JvmField
    val BACKSLASH = "\\".encodeUtf8()
}
