@file:JvmName("SnapOnScrollListenerKt")

package kz.dalbera.view.listeners

import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

/**
 * Attach SnapHelper object to the RecyclerView
 */
fun RecyclerView.attachSnapHelper(snapHelper: SnapHelper) {
    snapHelper.attachToRecyclerView(this)
}

/**
 * Attach SnapHelper object to the RecyclerView with onSnapPositionChangeListener listener.
 *
 * @param snapHelper                   - helper to snap views
 * @param onSnapPositionChangeListener - listener to event when view snaps
 * @param behavior                     - when we want to trigger listener
 */
fun RecyclerView.attachSnapHelperWithListener(
    snapHelper: SnapHelper,
    behavior: SnapOnScrollListener.Behavior = SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL,
    onSnapPositionChangeListener: SnapOnScrollListener.OnSnapPositionChangeListener
) {
    snapHelper.attachToRecyclerView(this)
    val snapOnScrollListener = SnapOnScrollListener(snapHelper, behavior, onSnapPositionChangeListener)
    addOnScrollListener(snapOnScrollListener)
}

/**
 * Scroll to position relative to the view placement
 */
fun RecyclerView.scrollToViewPosition(position: Int) {
    scrollToPosition(position)
    // Posted so the layout from scrollToPosition has run and the target view exists. If it still
    // isn't laid out, no adjustment happens.
    post {
        layoutManager?.apply {
            findViewByPosition(position)?.apply {
                // A fresh LinearSnapHelper measures the offset to center the view, independent of
                // any attached helper.
                val snapDistances = LinearSnapHelper().calculateDistanceToFinalSnap(layoutManager!!, this)
                // Zero distances mean the view is already aligned, so no scroll.
                if (snapDistances != null && (snapDistances[0] != 0 || snapDistances[1] != 0)) {
                    this@scrollToViewPosition.scrollBy(snapDistances[0], snapDistances[1])
                }
            }
        }
    }
}
