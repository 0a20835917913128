// Stand-in for com.hieupt.android.standalonescrollbar.StandaloneScrollBar (not served here): a
// scroll bar drawn apart from the list it follows, a grey track with a darker thumb showing
// which part of the list is in view. It runs along the list's scroll direction.
package com.hieupt.android.standalonescrollbar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class StandaloneScrollBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()
    private var list: RecyclerView? = null

    internal fun follow(recyclerView: RecyclerView) {
        list = recyclerView
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                invalidate()
            }
        })
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val recyclerView = list ?: return
        val horizontal = recyclerView.layoutManager?.canScrollHorizontally() == true
        val range = if (horizontal) recyclerView.computeHorizontalScrollRange() else recyclerView.computeVerticalScrollRange()
        val extent = if (horizontal) recyclerView.computeHorizontalScrollExtent() else recyclerView.computeVerticalScrollExtent()
        val offset = if (horizontal) recyclerView.computeHorizontalScrollOffset() else recyclerView.computeVerticalScrollOffset()
        val left = paddingLeft.toFloat()
        val top = paddingTop.toFloat()
        val right = (width - paddingRight).toFloat()
        val bottom = (height - paddingBottom).toFloat()
        val radius = (if (horizontal) bottom - top else right - left) / 2

        paint.color = TRACK_COLOR
        rect.set(left, top, right, bottom)
        canvas.drawRoundRect(rect, radius, radius, paint)
        if (range <= 0 || extent >= range) return

        val length = if (horizontal) right - left else bottom - top
        val thumbLength = length * extent / range
        val thumbStart = (length - thumbLength) * offset / (range - extent)
        if (horizontal) rect.set(left + thumbStart, top, left + thumbStart + thumbLength, bottom)
        else rect.set(left, top + thumbStart, right, top + thumbStart + thumbLength)
        paint.color = THUMB_COLOR
        canvas.drawRoundRect(rect, radius, radius, paint)
    }

    private companion object {
        val TRACK_COLOR = Color.rgb(0xE0, 0xE0, 0xE0)
        val THUMB_COLOR = Color.rgb(0x75, 0x75, 0x75)
    }
}

/** Makes the scroll bar follow the list. */
fun StandaloneScrollBar.attachTo(recyclerView: RecyclerView) = follow(recyclerView)
