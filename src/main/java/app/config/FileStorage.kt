package app.config

import android.content.Context
import android.net.Uri
import java.io.File
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Keeps the editor's images in a private directory, copied from content, file or remote uris. */
class FileStorage(private val context: Context) {

    fun directoryPath(): String = File(context.filesDir, "editor").apply { mkdirs() }.path

    /** Copies the uri's bytes into the directory; null when it cannot be read. */
    suspend fun copyUri(uri: Uri): Uri? = withContext(Dispatchers.IO) {
        try {
            val input = when (uri.scheme) {
                "http", "https" -> URL(uri.toString()).openStream()
                null -> File(uri.toString()).inputStream()
                else -> context.contentResolver.openInputStream(uri)
            } ?: return@withContext null
            val name = uri.lastPathSegment?.substringAfterLast('/')?.takeIf { it.isNotBlank() } ?: "image"
            val file = File(directoryPath(), "${System.nanoTime()}_$name")
            input.use { source -> file.outputStream().use { source.copyTo(it) } }
            Uri.fromFile(file)
        } catch (e: Exception) {
            null
        }
    }
}
