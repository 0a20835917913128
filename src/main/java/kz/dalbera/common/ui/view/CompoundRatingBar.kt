package kz.dalbera.common.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.math.MathUtils
import kz.dalbera.common.R
import kz.dalbera.common.databinding.CompoundRatingBarBinding
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Own combined view to display various values (by default 5, but can configure) as star rating
 * Uses screen as xml file.
 * Can invisible "full" version of stars or just pint them with the empty color if needed
 */
class CompoundRatingBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with the view, so the stars are there whether it comes from XML or from code.
     */
    private val _binding = CompoundRatingBarBinding.inflate(LayoutInflater.from(context), this)
    private var isShowEmptyStars: Boolean = IS_SHOW_EMPTY_STARS_BY_DEFAULT
    private val filledStarResId = R.drawable.ic_star_filled_v2
    private val emptyStarResId = R.drawable.ic_star_empty_v2

    init {
        // parse all default attributes if need
        with(context.theme.obtainStyledAttributes(attrs, R.styleable.CompoundRatingBar, 0, 0)) {
            try {
                // Read once here and never changed later; true when the attribute is absent.
                isShowEmptyStars = getBoolean(R.styleable.CompoundRatingBar_compound_rating_bar_is_show_empty_stars, IS_SHOW_EMPTY_STARS_BY_DEFAULT)
            } finally {
                recycle()
            }
        }
    }

    /**
     * Invoke to set rating for any values with max by default 5
     */
    fun setRating(rating: Number, maxRating: Number = 5) {
        // Maps rating onto 0..5 stars: 7 of 10 gives 70%, then 3.5, rounded up to 4. Values
        // outside 0..max clamp to 0 or 5 stars.
        val result = calcRating(rating, maxRating)
        if (isShowEmptyStars) {
            // show empty (not selected) stars
            setUIRatingWithEmptyStars(result)
        } else {
            // set full color or invisible
            setUIRatingWithInvisibleStars(result)
        }
    }


    /* PRIVATE */

    /**
     * Hides the stars above the rating, leaving only the rated stars visible
     */
    private fun setUIRatingWithInvisibleStars(rating: Int) = with(_binding) {
        // Star N shows when the count is at least N; INVISIBLE keeps the hidden stars' space so
        // the row does not shift.
        val result = MathUtils.clamp(rating, 0, 5)
        ivStarOne.visibility =   if (result < 1) INVISIBLE else VISIBLE
        ivStarTwo.visibility =   if (result < 2) INVISIBLE else VISIBLE
        ivStarThree.visibility = if (result < 3) INVISIBLE else VISIBLE
        ivStarFour.visibility =  if (result < 4) INVISIBLE else VISIBLE
        ivStarFive.visibility =  if (result < 5) INVISIBLE else VISIBLE
    }

    private fun setUIRatingWithEmptyStars(rating: Int) = with(_binding) {
        // currently, it's working with only from 0 to 5 values
        val result = MathUtils.clamp(rating, 0, 5)
        // Star N is filled when the count exceeds N - 1, so 0 shows five empty stars.
        ivStarOne.setImageResource(if (result > 0) filledStarResId else emptyStarResId)
        ivStarTwo.setImageResource(if (result > 1) filledStarResId else emptyStarResId)
        ivStarThree.setImageResource(if (result > 2) filledStarResId else emptyStarResId)
        ivStarFour.setImageResource(if (result > 3) filledStarResId else emptyStarResId)
        ivStarFive.setImageResource(if (result > 4) filledStarResId else emptyStarResId)
    }

    /**
     * Calculate rating result if need
     */
    private fun calcRating(rating: Number, maxRating: Number): Int {
        // abs makes a negative max act as its positive. A zero max gives 0 * 100 / 0 = NaN, and
        // roundToInt then throws.
        val maxRatingAsFloat = abs(maxRating.toFloat())
        val ratingAsFloat = rating.toFloat()
        // rating in % from 0 to 100, where 100 is the max value
        val ratingPercentage = MathUtils.clamp(ratingAsFloat, 0.0F, maxRatingAsFloat) * 100F / maxRatingAsFloat
        // let's convert int rating star count value to view
        return ((ratingPercentage * 5F / 100F).roundToInt())
    }

    private companion object {
        @Deprecated("replace to @bool file if need to configure")
        const val IS_SHOW_EMPTY_STARS_BY_DEFAULT = true
    }
}
