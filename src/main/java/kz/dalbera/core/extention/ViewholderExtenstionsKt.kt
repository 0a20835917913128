/*
 * Scales a RecyclerView item to mark it as selected. The item whose position equals lastSelectedId
 * animates to 1.2 times its initial scale over 300 ms, and every other item animates back to the
 * initial scale. An unselected item at position 1 also gets a fixed padding. For an initial scale
 * of 1 the selected item grows to 1.2.
 */
package kz.dalbera.core.extention

import androidx.recyclerview.widget.RecyclerView

import kz.dalbera.R

fun RecyclerView.ViewHolder.selectionWithSmallApproximation(
    initialScaleX: Float,
    initialScaleY: Float,
    itemPosition: Int,
    lastSelectedId: Int,
) {
    val context = itemView.context
    if (itemPosition != lastSelectedId) {
        when (itemPosition) {
            1 -> {
                itemView.setPadding(
                    context.resources.getDimensionPixelSize(R.dimen.normal_12dp),
                    context.resources.getDimensionPixelSize(R.dimen.normal_14dp),
                    context.resources.getDimensionPixelSize(R.dimen.normal_12dp),
                    context.resources.getDimensionPixelSize(R.dimen.normal_14dp)
                )

            }
        }

    }
    if (itemPosition == lastSelectedId) {
        itemView.animate().scaleX(1.2f * initialScaleX)
            .scaleY(1.2f * initialScaleY)
            .setDuration(300)
            .start()


    } else {
        itemView.animate().scaleX(initialScaleX)
            .scaleY(initialScaleY)
            .setDuration(300)
            .start()
    }
}
