package app.imagepreview

/** What the template optimizer measured of one image: its file size in kB and its pixel size. */
data class MD5Value(val sizeKb: Long, val width: Int, val height: Int)
