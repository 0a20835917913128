/*
 * Draws a dashed horizontal line under each attached RecyclerView child except the last. Each line
 * spans the list's width inside its padding. The paint is set up once at construction, and one
 * Path is reused for every line.
 */
package kz.dalbera.utils.decorators

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import kz.dalbera.R

class DottedLineItemDecorator(var context: Context) : RecyclerView.ItemDecoration() {

    private val paint: Paint = Paint()
    private val path: Path = Path()

    init {
        paint.color = ContextCompat.getColor(context, R.color.dottet_line_color)
        paint.style = Paint.Style.STROKE
        // The dash pattern is 16 px drawn, then 12 px gap, repeating every 28 px from phase 0.
        paint.pathEffect = DashPathEffect(floatArrayOf(16f, 12f), 0f)
        paint.strokeWidth = 3f
    }

    /**
     * onDraw runs before the children are drawn, so the lines sit beneath item content.
     */
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left: Float = parent.paddingLeft.toFloat()
        val right: Float = (parent.width - parent.paddingRight).toFloat()
        // Stopping at childCount - 1 leaves no line after the last attached child; with zero or
        // one child the loop does nothing.
        for (i in 0 until parent.childCount - 1) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            val top = child.bottom.toFloat() + params.bottomMargin
            // Reset clears the previous segment, so each drawPath strokes only the current line.
            path.reset()
            path.moveTo(left, top)
            path.lineTo(right, top)
            c.drawPath(path, paint)
        }
    }
}
