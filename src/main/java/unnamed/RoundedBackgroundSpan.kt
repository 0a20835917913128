/*
 * Draws a run of text as a padded badge in its own colours. getSize reserves the text width plus
 * padding on both sides, and draw fills a shape across that same width before it paints the text,
 * offset by the left padding.
 */
package unnamed

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.LineHeightSpan
import android.text.style.ReplacementSpan

import androidx.core.content.ContextCompat

import kz.dalbera.R

class RoundedBackgroundSpan(
    val context: Context,
    private val backgroundColor: Int = ContextCompat.getColor(context, R.color.colorPrimary),
    private val textColor: Int = ContextCompat.getColor(context, R.color.white),
    private val padding: Int = 16,
    private val radius: Float? = context.resources.getDimension(R.dimen.normal_7dp)
) : ReplacementSpan(), LineHeightSpan {

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        // For example, text measuring 40 px with the default padding of 16 reserves 72 px, and
        // toInt() drops any fraction.
        return (padding + paint.measureText(text, start, end) + padding).toInt()
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        text?.let {
            paint.color = backgroundColor
            val textWidth = paint.measureText(it, start, end)
            val textHeight = paint.fontMetrics.descent - paint.fontMetrics.ascent
            val totalHeight = textHeight + padding * 2
            // A non-null radius gives a rounded rectangle from the line's top to its bottom. A
            // null radius gives a circle centred on the span with a radius of half the text height
            // plus padding, e.g. height 20 and padding 16 give 26.
            if (radius != null) canvas.drawRoundRect(RectF(x, top.toFloat(), textWidth + x + padding * 2, bottom.toFloat()), radius, radius, paint)
            else canvas.drawCircle(x + (textWidth + padding * 2) / 2, (top + (bottom - top) / 2).toFloat(), totalHeight / 2, paint)
            paint.color = textColor
            // The text starts after the left padding and sits on the line's own baseline y.
            canvas.drawText(it, start, end, x + padding, y.toFloat(), paint)
        }
    }

    override fun chooseHeight(
        text: CharSequence?,
        start: Int,
        end: Int,
        spanstartv: Int,
        lineHeight: Int,
        fm: Paint.FontMetricsInt?
    ) {
    }
}
