/*
 * Draws a row of small filled stars, one per rating point. It rebuilds the row on every call and
 * hides the view when the rating is null.
 */
package kz.dalbera.view_animations_overlay_tool.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import kz.dalbera.common.extension.gone
import kz.dalbera.common.extension.visible
import kz.dalbera.view_animations_overlay_tool.R

class HorizontalRatingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = HORIZONTAL
    }

    fun setRating(rating: Int?) {
        removeAllViews()
        if (rating != null) {
            // A rating of zero or below gives an empty range, so the view stays visible with no
            // stars.
            for (i in 1..rating) {
                val starImageView = ImageView(context)
                starImageView.setImageResource(R.drawable.star_filled_small)
                addView(starImageView)
            }
            visible()
        } else {
            gone()
        }
    }
}
