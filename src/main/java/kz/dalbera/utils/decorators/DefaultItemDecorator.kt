/*
 * Adds spacing around RecyclerView items by writing the same space value into each side whose flag
 * is set. getItemOffsets decides whether the current item gets spacing at all, and setupSpacing
 * fills in the sides that are switched on.
 */
package kz.dalbera.utils.decorators

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class DefaultItemDecorator(
    private val space: Int,
    private val isLeft: Boolean = false,
    private val isRight: Boolean = false,
    private val isTop: Boolean = true,
    private val isBottom: Boolean = true,
    private val forAllItems: Boolean = true
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        if (forAllItems) {
            setupSpacing(outRect)
        } else if (isLeft || isTop && parent.getChildAdapterPosition(view) == 0) {
            setupSpacing(outRect)
        } else if (parent.getChildAdapterPosition(view) == state.itemCount - 1 && isRight) {
            setupSpacing(outRect)
        } else if (isBottom) {
            setupSpacing(outRect)
        }
    }

    /**
     * Every enabled side gets the full space, so adjacent items with both top and bottom on are
     * 2×space apart (space 8 gives 16 px).
     */
    private fun setupSpacing(outRect: Rect) {
        if (isBottom) {
            outRect.bottom = space
        }
        if (isTop) {
            outRect.top = space
        }
        if (isLeft) {
            outRect.left = space
        }
        if (isRight) {
            outRect.right = space
        }
    }
}
