/*
 * Lays out one equal-width horizontal bar per segment, each on a 0 to 100 scale, and tracks an
 * active index. Moving the index fills every earlier bar and empties the active and later ones.
 * Progress updates touch only the active bar.
 */
package kz.dalbera.view.widgets.stories

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.ProgressBar
import kz.dalbera.R

class MultiProgressView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attributeSet, defStyle) {

    init {
        orientation = HORIZONTAL
    }

    /**
     * Stays -1 until setCount or setCurrentPosition runs, so setProgress ignores updates before
     * then.
     */
    private var pos = -1

    fun setCount(count: Int) {
        if (childCount != 0) {
            removeAllViews()

        }
        pos = 0
        for (i in 0 until count) {
            val pv = getProgressView()
            addView(pv)
            pv.progress = if (i < pos) 100 else 0
        }
    }

    fun setCurrentPosition(pos: Int) {
        for (i in 0 until childCount) {
            (getChildAt(i) as ProgressBar).progress = if (i < pos) 100 else 0
        }
        this.pos = pos
    }

    fun getCurPosition() = pos

    fun setProgress(progress: Int) {
        if (pos < 0) return
        if (pos >= childCount) return
        (getChildAt(pos) as ProgressBar).progress = progress
    }

    fun calcProgress(progress: Long, duration: Long) {
        // Converts elapsed time to a percent, e.g. 2500 of 10000 gives 25.
        setProgress(((progress.toFloat() / duration) * 100).toInt())
    }

    fun next() {
        val next = pos + 1
        // On the last bar this does nothing, so the index stays there.
        if (next < childCount) setCurrentPosition(next)
    }

    fun previous() {
        val previous = pos - 1
        if (previous >= 0) setCurrentPosition(previous)
    }

    private fun getProgressView() = ProgressBar(
        context,
        null,
        android.R.attr.progressBarStyleHorizontal
    ).apply {
        progressDrawable =
            resources.getDrawable(R.drawable.line_stories_progress)
        // Zero width with weight 1 splits the row evenly among the bars.
        layoutParams = LayoutParams(0, 8, 1.0f)
        max = 100
        setPadding(0, 0, 10, 0)
    }
}
