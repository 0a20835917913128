/*
 * A horizontal row that keeps only SelectableButton children and selects one of them at a time. On
 * each layout pass it removes any other child and connects every button's callback so that
 * selecting one button deselects the rest and reports the choice to the listener set through
 * setOnSelectedListener. softClick and hardClick apply the same selection from code: softClick
 * without notifying, and hardClick with notification.
 */
package kz.dalbera.view.widgets.selector_view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import kz.dalbera.R
import kz.dalbera.utils.tools.ABTestingConfig

class SelectorLayout @JvmOverloads constructor(
        ctx: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : LinearLayout(ctx, attrs, defStyle) {

    private var itemWidth: Int = 0
    private var onSelectedListener: ((SelectableButton) -> Unit)? = null

    init {
        init()
    }

    fun setOnSelectedListener(listener: (button: SelectableButton) -> Unit) {
        onSelectedListener = listener
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // Goes backwards so that removeView does not shift the indices still to be visited.
        for (i in childCount - 1 downTo 0) {
            val view = getChildAt(i)
            when (view) {
                is SelectableButton -> {
                    view.onSelectButtonListener = { button ->
                        if (button.id == R.id.btnTourHotTour && ABTestingConfig.isHotSearchNewFlow) {
                            button.isSelected = false
                        } else {
                            for (j in 0 until childCount) {
                                val childAt = getChildAt(j)
                                childAt.isSelected = childAt == button
                            }
                        }
                        onSelectedListener?.invoke(button)
                    }
                }
                else -> removeView(view)
            }
        }
    }

    /**
     * Makes the given button the only selected child without calling any listener.
     */
    fun softClick(button: SelectableButton) {
        for (j in 0 until childCount) {
            val childAt = getChildAt(j)
            childAt.isSelected = childAt == button
        }
    }

    /**
     * Repeats the tap logic for a button chosen in code, including the hot-tour exception, and
     * always notifies the listener.
     */
    fun hardClick(button: SelectableButton) {
        if (button.id == R.id.btnTourHotTour && ABTestingConfig.isHotSearchNewFlow) {
            button.isSelected = false
        } else {
            for (j in 0 until childCount) {
                val childAt = getChildAt(j)
                childAt.isSelected = childAt == button
            }
        }
        onSelectedListener?.invoke(button)
    }

    private fun init() {
        orientation = HORIZONTAL
    }
}
