package kz.dalbera.common.ui.blur

import android.content.Context
import android.graphics.Bitmap

/**
 * Blur algorithm for BlurView2: a two-pass box blur done on the CPU, so it needs no
 * RenderScript runtime. The context is kept for the constructor form callers use.
 */
class RenderScriptBlur2(@Suppress("UNUSED_PARAMETER") context: Context) {

    /**
     * Blurs the bitmap in place and returns it. A radius below 1 leaves it unchanged.
     */
    fun blur(bitmap: Bitmap, blurRadius: Float): Bitmap {
        val radius = blurRadius.toInt()
        if (radius < 1) return bitmap
        val width = bitmap.width
        val height = bitmap.height
        val pixels = IntArray(width * height)
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
        val buffer = IntArray(pixels.size)
        // Horizontal pass into buffer, vertical pass back into pixels.
        boxPass(pixels, buffer, width, height, radius, 1, width)
        boxPass(buffer, pixels, height, width, radius, width, 1)
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
        return bitmap
    }

    /**
     * Averages each pixel with its neighbours along one axis: count lines of lineLength pixels,
     * step moves along a line, lineStep to the next line.
     */
    private fun boxPass(src: IntArray, dst: IntArray, lineLength: Int, count: Int, radius: Int, step: Int, lineStep: Int) {
        for (line in 0 until count) {
            val start = line * lineStep
            for (i in 0 until lineLength) {
                var a = 0
                var r = 0
                var g = 0
                var b = 0
                var n = 0
                for (k in maxOf(0, i - radius)..minOf(lineLength - 1, i + radius)) {
                    val c = src[start + k * step]
                    a += c ushr 24
                    r += (c shr 16) and 0xFF
                    g += (c shr 8) and 0xFF
                    b += c and 0xFF
                    n++
                }
                dst[start + i * step] = ((a / n) shl 24) or ((r / n) shl 16) or ((g / n) shl 8) or (b / n)
            }
        }
    }
}
