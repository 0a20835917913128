/*
 * Draws a divider drawable under every attached child, including the last. It uses onDrawOver, so
 * the dividers are painted on top of the item views.
 */
package kz.dalbera.utils.decorators

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import kz.dalbera.R

class LineItemDecorator(context: Context) : RecyclerView.ItemDecoration() {
    val mDivider: Drawable?

    init {
        // getDrawable may return null; the !! below would then throw on the first draw.
        mDivider = ContextCompat.getDrawable(context, R.drawable.divide_line_drawable)
    }

    override fun onDrawOver(
        c: Canvas,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            // The divider runs from the child's bottom edge plus its margin down by the drawable's
            // intrinsic height; for example, bottom 200 and height 2 give bounds 200 to 202.
            val bottom = child.bottom + params.bottomMargin
            val top = bottom + mDivider!!.intrinsicHeight
            mDivider.setBounds(left, bottom, right, top)
            mDivider.draw(c)
        }
    }
}
