/*
 * Converts a nullable Drawable to a Bitmap and returns null for null input. A BitmapDrawable that
 * holds a bitmap is returned as is. Any other drawable is drawn at its intrinsic size into a new
 * ARGB_8888 bitmap.
 */
@file:JvmName("BitmapToolKt")

package kz.dalbera.utils.tools

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

fun Drawable?.toBitmap(): Bitmap? {
    this?.let {
        if (this is BitmapDrawable) {
            if (this.bitmap != null) return this.bitmap
        }

        // A non-positive size would make createBitmap throw, so such drawables get the smallest
        // valid bitmap instead.
        return if (intrinsicWidth <= 0 || intrinsicHeight <= 0) {
            Bitmap.createBitmap(
                1,
                1,
                Bitmap.Config.ARGB_8888
            ) // Single color bitmap will be created of 1x1 pixel

        } else {
            Bitmap.createBitmap(
                intrinsicWidth,
                intrinsicHeight,
                Bitmap.Config.ARGB_8888
            )

        }.apply {
            val canvas = Canvas(this)
            // The drawable's bounds are changed here and are not restored.
            setBounds(0, 0, canvas.width, canvas.height)
            draw(canvas)
        }
    }
    return null
}
