// Stand-in for the app's asset server (graphics and backgrounds catalogues and the images they name):
// serves the files under a folder of this machine, lists the graphics and backgrounds it holds and
// resizes images on request.
package assetserver

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer

import java.awt.RenderingHints
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetSocketAddress
import javax.imageio.ImageIO

/**
 * Answers `GET /graphics/graphics.json` and `GET /backgrounds/backgrounds.json` (every image under
 * `graphics/<category>/` or `backgrounds/<category>/`, as the app's catalogue entries),
 * `GET /resize/<w>x<h>/<path>` (the image scaled to that size, as PNG) and
 * `GET /<path>` (the file itself). The app reaches it through `valvotec_endpoint`
 * (http://127.0.0.1:8080/).
 */
object AssetServer {
    const val DEFAULT_ROOT = "stubs/assetserver/root"

    @JvmStatic
    @JvmOverloads
    fun start(port: Int = 8080, root: File = File(DEFAULT_ROOT)): HttpServer {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        server.createContext("/") { exchange -> exchange.use { answer(it, root.canonicalFile) } }
        server.start()
        return server
    }

    @JvmStatic
    fun main(args: Array<String>) {
        start(args.getOrNull(0)?.toInt() ?: 8080, File(args.getOrNull(1) ?: DEFAULT_ROOT))
    }

    private fun answer(exchange: HttpExchange, root: File) {
        val path = exchange.requestURI.path.removePrefix("/")
        val body: ByteArray? = when {
            path in CATALOGUES -> catalogue(root, path.substringBefore('/'))
            path.startsWith("resize/") -> {
                val parts = path.split("/", limit = 3)
                val size = parts.getOrNull(1)?.split("x")?.mapNotNull { it.toIntOrNull() }
                val file = parts.getOrNull(2)?.let { fileUnder(root, it) }
                if (size?.size == 2 && file != null) resize(file, size[0], size[1]) else null
            }
            else -> fileUnder(root, path)?.readBytes()
        }
        if (body == null) {
            exchange.sendResponseHeaders(404, -1)
            return
        }
        exchange.responseHeaders.add("Content-Type", if (path.endsWith(".json")) "application/json" else "image/png")
        exchange.sendResponseHeaders(200, body.size.toLong())
        exchange.responseBody.write(body)
    }

    /** The file at [path] below [root], or null when there is none or the path leaves the root. */
    private fun fileUnder(root: File, path: String): File? =
        File(root, path).canonicalFile.takeIf { it.isFile && it.path.startsWith(root.path + File.separator) }

    private val CATALOGUES = setOf("graphics/graphics.json", "backgrounds/backgrounds.json")

    private fun catalogue(root: File, folder: String): ByteArray {
        val items = File(root, folder).listFiles().orEmpty().filter { it.isDirectory }.sortedBy { it.name }
            .flatMap { category ->
                category.listFiles().orEmpty().filter { it.isFile }.sortedBy { it.name }.mapNotNull { file ->
                    val image = ImageIO.read(file) ?: return@mapNotNull null
                    mapOf(
                        "category" to category.name,
                        "id" to "${category.name}/${file.nameWithoutExtension}",
                        "path" to "$folder/${category.name}/${file.name}",
                        "name" to file.nameWithoutExtension,
                        "width" to image.width,
                        "height" to image.height,
                        "required_pro" to false
                    )
                }
            }
        return Gson().toJson(items).toByteArray()
    }

    private fun resize(file: File, width: Int, height: Int): ByteArray? {
        val source = ImageIO.read(file) ?: return null
        val target = BufferedImage(width.coerceAtLeast(1), height.coerceAtLeast(1), BufferedImage.TYPE_INT_ARGB)
        target.createGraphics().apply {
            setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR)
            drawImage(source, 0, 0, target.width, target.height, null)
            dispose()
        }
        return ByteArrayOutputStream().also { ImageIO.write(target, "png", it) }.toByteArray()
    }
}
