/*
 * Renders a Drawable into a Bitmap of a chosen size, optionally with a centred text label and a
 * blurred drop shadow. An instance made by Builder.create is configured through chained setters.
 * build then applies the steps in order: rasterise, draw the text, add the shadow. setBounds must
 * come before setText, because setText fixes the text position from the size at that moment. The
 * text step draws into the rasterised bitmap or a mutable copy of it, and the shadow step produces
 * a new bitmap.
 */
package kz.dalbera.utils.tools

import android.graphics.Bitmap
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.MaskFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import kotlin.math.roundToInt

class BitmapTool private constructor(private val drawable: Drawable) {

    object Builder {
        fun create(drawable: Drawable) = BitmapTool(drawable)
    }

    /**
     * Both stay zero until setBounds is called, and build passes their rounded values as the
     * target pixel size.
     */
    private var width: Float = 0f
    private var height: Float = 0f
    private var textParams: TextParams? = null
    private var shadowColor: Int? = null

    fun setBounds(width: Float, height: Float): BitmapTool {
        this.width = width
        this.height = height
        return this
    }

    /**
     * The anchor is computed now from the current width and height, so calling this before
     * setBounds pins the text at (-3, 0). With centre alignment, x is the text's horizontal
     * midpoint, placed 3 px left of centre; for a width of 100, x is 47. y is the baseline, so the
     * glyphs sit above the vertical centre.
     */
    fun setText(text: String, textColor: Int, textSize: Float, typeface: Typeface? = null): BitmapTool {
        val bounds = Rect()
        val paint = Paint().apply {
            this.color = textColor
            this.textSize = textSize
            this.isAntiAlias = true
            this.textAlign = Paint.Align.CENTER
            xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OVER)
            if (typeface != null) {
                this.typeface = typeface
            }
        }
        paint.getTextBounds(text, 0, text.length, bounds)
        this.textParams = TextParams(
            text = text,
            paint = paint,
            x = width / 2 - 3f,
            y = height / 2f
        )
        return this
    }

    fun setShadow(color: Int): BitmapTool {
        this.shadowColor = color
        return this
    }

    /**
     * Each run block hands its bitmap to the next one, and a step that was not configured passes
     * the bitmap through unchanged. isHighQuality only matters when the drawable has to be drawn,
     * where it picks ARGB_8888 or ARGB_4444.
     */
    fun build(isHighQuality: Boolean = true): Bitmap =
        drawable.toBitmap(isHighQuality, width.roundToInt(), height.roundToInt())
            .run {
                if (textParams == null) {
                    return@run this
                } else {
                    // Text is drawn into the bitmap itself. At intrinsic size that is the
                    // drawable's own bitmap, so a mutable copy of it is drawn on instead.
                    val target = if (drawable is BitmapDrawable && this === drawable.bitmap) {
                        copy(Bitmap.Config.ARGB_8888, true)
                    } else {
                        this
                    }
                    return@run drawText(target, textParams!!)
                }
            }
            .run {
                if (shadowColor == null) {
                    return@run this
                } else {
                    // Blur radius 5 and offset (1, 3) px; the output keeps the size of the bitmap
                    // from the previous step.
                    return@run addShadowToBitmap(this, this.height, this.width, shadowColor!!, 5, 1f, 3f)
                        ?: this
                }
            }

    /**
     * Builds an alpha-only silhouette of the source, shifted by (dx, dy), and keeps only the part
     * that the unshifted source does not cover. That shape is blurred and tinted with the colour
     * on a new ARGB_8888 bitmap, and the source is drawn over it with the same fit.
     */
    private fun addShadowToBitmap(
        source: Bitmap,
        dstHeight: Int,
        dstWidth: Int,
        color: Int,
        size: Int,
        dx: Float,
        dy: Float
    ): Bitmap? {
        // Create an empty bitmap for soft shadow with proper dimensions
        val result = Bitmap.createBitmap(dstWidth, dstHeight, Bitmap.Config.ALPHA_8)
        // Fits the source, centred and with its aspect ratio kept, into the target minus the
        // offset. For a 100x50 target with offset (1, 3), that area is 99x47, which leaves room
        // for the shifted copy.
        val mask = Matrix()

        // Create a transformation matrix
        mask.setRectToRect(
            RectF(0f, 0f, source.width.toFloat(), source.height.toFloat()),
            RectF(
                0f,
                0f,
                (dstWidth - dx).toFloat(),
                (dstHeight - dy).toFloat()
            ),
            Matrix.ScaleToFit.CENTER
        )

        // Another matrix which will be used to offset the shadow
        val matrix = Matrix(mask)
        matrix.postTranslate(dx, dy)
        val c = Canvas(result)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)

        // Draw source into result with transformation matrix
        c.drawBitmap(source, mask, paint)
        // SRC_OUT keeps the new pixels only where the silhouette already drawn is transparent. The
        // shifted silhouette therefore survives only outside the original one.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OUT)

        // Draw same bitmap second time with an offset for shadow
        c.drawBitmap(source, matrix, paint)

        // Create a blured mask for shadow
        val maskFilter: MaskFilter = BlurMaskFilter(size.toFloat(), BlurMaskFilter.Blur.NORMAL)
        // Resetting drops SRC_OUT, so the blurred shadow is blended normally onto the colour
        // bitmap.
        paint.reset()
        paint.isAntiAlias = true
        paint.color = color
        paint.maskFilter = maskFilter
        paint.isFilterBitmap = true

        // Draw the shadow into resulting bitmap of proper size
        val ret = Bitmap.createBitmap(dstWidth, dstHeight, Bitmap.Config.ARGB_8888)
        val b = Canvas(ret)
        // An ALPHA_8 bitmap drawn with a paint takes the paint's colour, so the mask comes out
        // tinted with the shadow colour and blurred.
        b.drawBitmap(result, 0f, 0f, paint)

        // Draw the source bitmap into resulting bitmap
        // It will be unchanged and placed on top of the shadow
        b.drawBitmap(source, mask, null)
        result.recycle()
        return ret
    }

    /**
     * A BitmapDrawable whose config matches, or any BitmapDrawable when config is null, returns
     * its own bitmap at intrinsic size and a filtered scaled copy at any other size. Other
     * drawables are drawn into a new bitmap.
     */
    fun Drawable.toBitmap(
        isHighQuality: Boolean = true,
        width: Int = intrinsicWidth,
        height: Int = intrinsicHeight,
        config: Bitmap.Config? = null,
    ): Bitmap {
        if (this is BitmapDrawable && (config == null || (bitmap.config == config))) {

            return if (width == intrinsicWidth && height == intrinsicHeight) {
                this@toBitmap.bitmap
            } else {
                Bitmap.createScaledBitmap(this@toBitmap.bitmap, width, height, true)
            }
        }

        // draw renders into the drawable's bounds, so they are set to the target size for drawing
        // and restored afterwards.
        val r: Rect = bounds
        val saveLeft: Int = r.left
        val saveTop: Int = r.top
        val saveRight: Int = r.right
        val saveBottom: Int = r.bottom

        val bitmap: Bitmap? = Bitmap.createBitmap(
            width,
            height,
            if (isHighQuality) (config ?: Bitmap.Config.ARGB_8888) else Bitmap.Config.ARGB_4444
        )
        setBounds(0, 0, width, height)
        draw(Canvas(bitmap!!))
        setBounds(saveLeft, saveTop, saveRight, saveBottom)
        return bitmap
    }

    /**
     * Draws in place, so the bitmap must be mutable; this is why build copies a BitmapDrawable's
     * own bitmap first.
     */
    private fun drawText(bitmap: Bitmap, textParams: TextParams): Bitmap = Canvas(bitmap).run {
        drawText(textParams.text, textParams.x, textParams.y, textParams.paint)
        return@run bitmap
    }

    data class TextParams(
        val text: String,
        val paint: Paint,
        val x: Float,
        val y: Float
    )

}
