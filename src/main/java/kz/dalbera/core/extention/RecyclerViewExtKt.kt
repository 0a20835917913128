/*
 * Smooth-scrolls only when the position lies in 0..itemCount-1, and defers the scroll with post so
 * it runs later on the view's queue.
 */
package kz.dalbera.core.extention

import androidx.recyclerview.widget.RecyclerView
import kz.dalbera.core.logUnlimited

fun RecyclerView.smoothScrollSafely(itemCount: Int, position: Int?) {
    logUnlimited("---smoothScrollSafely->itemCount=$itemCount, position=$position")
    val scrollPosition = position
        ?.takeIf { it in 0..itemCount - 1 }
    if (scrollPosition != null) {
        post {
            this.smoothScrollToPosition(scrollPosition)
            logUnlimited("---smoothScrollSafely->post invoked")
        }
    }
}
