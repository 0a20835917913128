/*
 * Shows a row of ten tappable stars and records which one was tapped as a zero-based grade. The
 * init block adds the binding's root and then wires click handlers. Each container's tap fills its
 * own star and every earlier one and clears the later ones. getValue later exposes the grade as a
 * map entry.
 */
package kz.dalbera.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import kz.dalbera.R
import kz.dalbera.databinding.CutstomLongRatingbarBinding
import kz.dalbera.view.listeners.onSingleClick

class CustomStarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Loaded on first use and shared by every star.
     */
    private val emptyBackground: Drawable? by lazy {
        ContextCompat.getDrawable(context, R.drawable.ic_star)
    }

    private val filledBackground: Drawable? by lazy {
        ContextCompat.getDrawable(context, R.drawable.ic_filled_star)
    }

    /**
     * Stays -1 until a tap sets it to a value from 0 to MAX_VALUE - 1.
     */
    private var value: Int = ITEM_NOT_SELECTED_ID

    /**
     * addView has to run before initViews, because findViewWithTag only searches views already
     * attached as children.
     */
    init {
        addView(
            inflateLayout().root.rootView,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        )

        initViews()
    }

    private fun inflateLayout(): CutstomLongRatingbarBinding {
        val li = LayoutInflater.from(context)
        return CutstomLongRatingbarBinding.inflate(li)
    }

    /**
     * Tapping container3 sets value to 3, so this returns a map with gradeNps mapped to 3; with no
     * tap it returns an empty map.
     */
    fun getValue() : Map<String, Int> {
        return if (value != ITEM_NOT_SELECTED_ID) mapOf(Pair("gradeNps", value)) else emptyMap()
    }
    private fun initViews() {
        val stars = ArrayList<View>()
        val containers = ArrayList<View>()

        // The layout must contain tags star0 to star9 and container0 to container9, and the star
        // views are later cast to ImageView.
        for (j in 0 until MAX_VALUE) {
            stars.add(findViewWithTag("star$j"))
            containers.add(findViewWithTag("container$j"))
        }

        containers.forEachIndexed { index, container ->
            val curStar = stars[index] as ImageView
            // Fill stars up to the selected one, clear the rest
            container.onSingleClick {
                value = index
                curStar.background = filledBackground

                for (i in 0..index) {
                    (stars[i] as ImageView).background = filledBackground
                }
                // For the last star this range is empty, so no star is cleared.
                for (i in index + 1 until MAX_VALUE) {
                    (stars[i] as ImageView).background = emptyBackground
                }
            }
        }

    }

    private companion object {
        /**
         * Sets both the number of tag lookups and the upper bound of the fill and clear loops.
         */
        val MAX_VALUE = 10
        @Deprecated("")
        const val ITEM_NOT_SELECTED_ID = -1
    }

}
