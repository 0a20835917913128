/*
 * A LinearLayoutManager whose scrolling can be switched off at runtime through a flag, and which
 * never runs predictive item animations.
 */
package kz.dalbera.view.listeners

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager

class ScrollLinerLayoutManager(
    context: Context, orientation: Int, reverseLayout: Boolean
) : LinearLayoutManager(context, orientation, reverseLayout) {

    /**
     * When false, both axes report no scrolling, even the axis the orientation allows.
     */
    var isScrollEnable: Boolean = true

    override fun canScrollVertically(): Boolean {
        return super.canScrollVertically() && isScrollEnable
    }

    override fun canScrollHorizontally(): Boolean {
        return super.canScrollHorizontally() && isScrollEnable
    }

    override fun supportsPredictiveItemAnimations(): Boolean {
        // Predictive item animations are always disabled
        return false
    }

}
