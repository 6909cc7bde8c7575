// Stand-in for okio's Path internals (library residue): the path bytes and its drive letter.
package storage

import okio.ByteString

class FilePath(val bytes: ByteString, val driveLetter: Char?)
