/*
 * Shows a title above a rating bar with a subtitle chosen from the star count, and passes
 * whole-star ratings to an optional callback. The init block reads the title attribute, hides the
 * subtitle and installs the bar's change listener. That listener clears any error tint and then
 * calls onRatingChanged, which either restores the error state for zero or shows the matching
 * message. setError and setRating let callers flag or preload the bar from outside.
 */
package kz.dalbera.view.widgets

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import kz.dalbera.R
import kz.dalbera.common.extension.gone
import kz.dalbera.common.extension.visible
import kz.dalbera.databinding.ViewRatingWithTitleBinding
import kz.dalbera.presentation.model.enums.RatingStars

class RatingWithTitles @JvmOverloads constructor(
    context: Context,
    private val attrs: AttributeSet? = null,
    private val defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated without being attached to this layout by the inflate call.
     */
    private val _binding = ViewRatingWithTitleBinding.inflate(LayoutInflater.from(context), this, false)

    val binding get() = _binding

    var onRatingChange: ((Int) -> Unit)? = null

    init {
        val typeArray = context.obtainStyledAttributes(attrs, R.styleable.RatingWithTitles, defStyleAttr, 0)
        binding.titleTV.text = typeArray.getString(R.styleable.RatingWithTitles_title) ?: ""
        binding.subTitleTV.gone()
        binding.ratingBar.setProgressDrawableTiled(
            resources.getDrawable(R.drawable.rating_bar_big_progress_background, null)
        )
        binding.ratingBar.setOnRatingBarChangeListener { ratingBar, rating, fromUser ->
            binding.ratingBar.progressBackgroundTintList = null
            onRatingChanged(rating)
        }
        typeArray.recycle()
    }

    fun setTitle(title: String) {
        binding.titleTV.text = title
    }

    fun setError() {
        binding.ratingBar.progressBackgroundTintList =
            ColorStateList.valueOf(ContextCompat.getColor(context, R.color.red_56_color))
    }

    /**
     * Null is shown as zero stars; when the value changes, the bar's listener runs here too.
     */
    fun setRating(rating: Int?) {
        binding.ratingBar.rating = rating?.toFloat() ?: 0f
    }

    private fun onRatingChanged(rating: Float) {
        // Zero stars counts as no answer: the subtitle is hidden, the bar is marked red and the
        // callback is not invoked.
        if (rating == 0f) {
            binding.subTitleTV.text = ""
            binding.subTitleTV.gone()
            setError()
            return
        }
        binding.subTitleTV.visible()

        binding.subTitleTV.text = context.getString(
            when (rating.toInt()) {
                RatingStars.NOT_RECOMMEND.rating -> RatingStars.NOT_RECOMMEND.messageId
                RatingStars.TERRIBLE.rating -> RatingStars.TERRIBLE.messageId
                RatingStars.BAD.rating -> RatingStars.BAD.messageId
                RatingStars.GOOD.rating -> RatingStars.GOOD.messageId
                RatingStars.PERFECT.rating -> RatingStars.PERFECT.messageId
                else -> RatingStars.NOT_RECOMMEND.messageId
            }
        )

        onRatingChange?.invoke(rating.toInt())
    }
}
