package kz.dalbera.utils.decorators

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing for horizontal card carousels: the first and last cards keep an edge offset from the
 * screen sides, neighbouring cards half of the gap each.
 */
class OffsetItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val density = context.resources.displayMetrics.density
    private val edgeOffset = (EDGE_OFFSET_DP * density).toInt()
    private val halfGap = (GAP_DP * density / 2).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        outRect.left = if (position == 0) edgeOffset else halfGap
        outRect.right = if (position == state.itemCount - 1) edgeOffset else halfGap
    }

    private companion object {
        const val EDGE_OFFSET_DP = 16
        const val GAP_DP = 8
    }
}
