// Stands for the background-removal server the app calls: it does the removal on this machine.
package removebg

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import java.io.IOException
import java.util.ArrayDeque
import kotlin.math.abs

/** The cut-out (the image with its background transparent), its mask and the object's bounds. */
class RemovalResult(val cutout: Bitmap, val mask: Bitmap, val objectBox: Rect)

object RemovalServer {
    /**
     * Removes the background of [image] for a request to [endpoint], which must point at this
     * machine. The pixels joined to the image's border whose colour is close to the border's
     * commonest colour are background; everything else is the object.
     */
    fun removeBackground(endpoint: String, image: Bitmap): RemovalResult {
        val host = Uri.parse(endpoint).host
        if (host != "localhost" && host != "127.0.0.1") throw IOException("No background-removal server at $endpoint")
        val width = image.width
        val height = image.height
        val pixels = IntArray(width * height)
        image.getPixels(pixels, 0, width, 0, 0, width, height)
        val background = borderColour(pixels, width, height)
        val isBackground = BooleanArray(pixels.size)
        val queue = ArrayDeque<Int>()
        fun visit(index: Int) {
            if (!isBackground[index] && close(pixels[index], background)) {
                isBackground[index] = true
                queue.add(index)
            }
        }
        for (x in 0 until width) { visit(x); visit((height - 1) * width + x) }
        for (y in 0 until height) { visit(y * width); visit(y * width + width - 1) }
        while (queue.isNotEmpty()) {
            val index = queue.poll()!!
            val x = index % width
            val y = index / width
            if (x > 0) visit(index - 1)
            if (x < width - 1) visit(index + 1)
            if (y > 0) visit(index - width)
            if (y < height - 1) visit(index + width)
        }
        val maskPixels = IntArray(pixels.size)
        var left = width
        var top = height
        var right = -1
        var bottom = -1
        for (index in pixels.indices) {
            if (isBackground[index]) {
                pixels[index] = Color.TRANSPARENT
            } else {
                maskPixels[index] = Color.WHITE
                val x = index % width
                val y = index / width
                left = minOf(left, x)
                top = minOf(top, y)
                right = maxOf(right, x)
                bottom = maxOf(bottom, y)
            }
        }
        val box = if (right < 0) Rect(0, 0, width, height) else Rect(left, top, right + 1, bottom + 1)
        val cutout = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
        val mask = Bitmap.createBitmap(maskPixels, width, height, Bitmap.Config.ARGB_8888)
        return RemovalResult(cutout, mask, box)
    }

    private fun borderColour(pixels: IntArray, width: Int, height: Int): Int {
        val counts = HashMap<Int, Int>()
        for (x in 0 until width) {
            counts.merge(pixels[x], 1, Int::plus)
            counts.merge(pixels[(height - 1) * width + x], 1, Int::plus)
        }
        for (y in 0 until height) {
            counts.merge(pixels[y * width], 1, Int::plus)
            counts.merge(pixels[y * width + width - 1], 1, Int::plus)
        }
        return counts.maxByOrNull { it.value }!!.key
    }

    private fun close(a: Int, b: Int): Boolean =
        abs(Color.red(a) - Color.red(b)) + abs(Color.green(a) - Color.green(b)) + abs(Color.blue(a) - Color.blue(b)) <= 48 &&
            abs(Color.alpha(a) - Color.alpha(b)) <= 16
}
