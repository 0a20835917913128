/*
 * Span that renders text in the noto_sans_semi_bold font resource at the size of the normal_16sp
 * dimension. Measuring and drawing apply the same changes, so layout matches rendering. The family
 * passed to TypefaceSpan is not used by these overrides.
 */
package kz.dalbera.view.span

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

import androidx.core.content.res.ResourcesCompat

import kz.dalbera.R

class PayFontButton(family: String? = "", private val context: Context): TypefaceSpan(family) {

    /**
     * Loaded once per span. When this is null, both overrides leave the paint untouched.
     */
    private val typeFace: Typeface? = ResourcesCompat.getFont(context, R.font.noto_sans_semi_bold)

    override fun updateDrawState(ds: TextPaint) {
        typeFace?.let {
            applyCustomTypeFace(ds, it, context = context)
        }
    }

    override fun updateMeasureState(paint: TextPaint) {
        typeFace?.let {
            applyCustomTypeFace(paint, it, context)
        }
    }

    private fun applyCustomTypeFace(paint: Paint, tf: Typeface, context: Context) {
        val oldStyle: Int
        val old: Typeface? = paint.typeface
        oldStyle = old?.style ?: 0
        // These are the style bits the old typeface had but tf lacks, and they are faked on the
        // paint. For example, an old BOLD_ITALIC (3) with a tf of BOLD (1) gives 3 and ~1 =
        // ITALIC, so only the skew is applied.
        val fake = oldStyle and tf.style.inv()
        if (fake and Typeface.BOLD != 0) {
            paint.isFakeBoldText = true
        }
        if (fake and Typeface.ITALIC != 0) {
            paint.textSkewX = -0.25f
        }
        paint.typeface = tf
        // This is set last, so it replaces any text size set earlier on this paint.
        paint.textSize = context.resources.getDimensionPixelSize(R.dimen.normal_16sp).toFloat()
    }

}
