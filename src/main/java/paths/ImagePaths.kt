package paths

import app.valvotec.util.AppHelpers

/** Addresses of template images on the app's asset server. */
object ImagePaths {
    val baseUrl: String
        get() = AppHelpers.getEndpointUrl()

    /** The server's copy of [path] scaled to [width]x[height]. */
    fun resizedUrl(width: Int, height: Int, path: String): String =
        "${baseUrl}resize/${width}x$height/${path.removePrefix("/")}"
}
