package urls

/** Tells remote addresses from paths on this device. */
object UrlUtils {
    fun isRemoteUrl(path: String): Boolean =
        path.startsWith("http://") || path.startsWith("https://")

    fun isLocalUri(path: String): Boolean =
        path.startsWith("file:") || path.startsWith("content:") || path.startsWith("android.resource:") || path.startsWith("/")
}
