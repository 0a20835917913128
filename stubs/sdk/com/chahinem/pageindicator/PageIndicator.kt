// Stand-in for com.chahinem.pageindicator.PageIndicator (not served here): a row of dots, one per
// page, the current one drawn larger and darker. It follows a RecyclerView (the first fully shown
// item once scrolling stops) or a ViewPager it is attached to, starting at the first page; the
// app can also move it a page at a time.
package com.chahinem.pageindicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

/**
 * In this stub, attrs and defStyleAttr are only passed to View: dot sizes, gap and colours are
 * fixed in code, whereas the library reads them from styled attributes.
 */
class PageIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val density = resources.displayMetrics.density
    private val dotSize = 6 * density
    private val selectedDotSize = 8 * density
    private val gap = 6 * density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    private var pageCount = 0

    val count: Int
        get() = pageCount

    private var current = 0

    fun setCount(count: Int) {
        pageCount = count.coerceAtLeast(0)
        current = current.coerceAtMost((pageCount - 1).coerceAtLeast(0))
        requestLayout()
        invalidate()
    }

    fun swipeNext() {
        if (current < count - 1) select(current + 1)
    }

    fun swipePrevious() {
        if (current > 0) select(current - 1)
    }

    fun attachTo(recyclerView: RecyclerView) {
        val adapter = recyclerView.adapter
        setCount(adapter?.itemCount ?: 0)
        current = 0
        adapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                setCount(adapter.itemCount)
            }

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                setCount(adapter.itemCount)
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                setCount(adapter.itemCount)
            }
        })
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                val manager = recyclerView.layoutManager as? LinearLayoutManager ?: return
                if (newState != RecyclerView.SCROLL_STATE_IDLE) return
                val position = manager.findFirstCompletelyVisibleItemPosition()
                    .takeIf { it != RecyclerView.NO_POSITION } ?: manager.findFirstVisibleItemPosition()
                if (position != RecyclerView.NO_POSITION) select(position)
            }
        })
        invalidate()
    }

    fun attachTo(viewPager: ViewPager) {
        setCount(viewPager.adapter?.count ?: 0)
        current = 0
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                select(position)
            }
        })
        invalidate()
    }

    private fun select(position: Int) {
        current = position.coerceIn(0, (count - 1).coerceAtLeast(0))
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = paddingLeft + paddingRight +
            (if (count > 0) (count - 1) * (dotSize + gap) + selectedDotSize else 0f).toInt()
        val height = paddingTop + paddingBottom + selectedDotSize.toInt()
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (count == 0) return
        val contentWidth = (count - 1) * (dotSize + gap) + selectedDotSize
        var x = paddingLeft + (width - paddingLeft - paddingRight - contentWidth) / 2 + selectedDotSize / 2
        val y = paddingTop + (height - paddingTop - paddingBottom) / 2f
        for (i in 0 until count) {
            val selected = i == current
            paint.color = if (selected) SELECTED_COLOR else UNSELECTED_COLOR
            canvas.drawCircle(x, y, (if (selected) selectedDotSize else dotSize) / 2, paint)
            x += dotSize + gap
        }
    }

    private companion object {
        val SELECTED_COLOR = Color.rgb(0x1E, 0x63, 0xC8)
        val UNSELECTED_COLOR = Color.argb(0xB0, 0xB0, 0xB0, 0xB0)
    }
}
