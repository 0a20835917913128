/*
 * Base for story overlay views that inflate a layout, bind a StoryOverlayDataModel to it and run
 * entrance animations. Each constructor calls init, which has the subclass inflate and assign
 * binding, hides the root's children and attaches a LayoutTransition so later visibility changes
 * animate. Subclasses fill the views in passDataToView using the protected formatting helpers
 * below, which draw on the Koin-injected tools. Animations are driven through the shared
 * AnimationsManager: startAnimations clears it and rebuilds via the subclass's initAnimations,
 * while continue and pause delegate straight to it.
 */
package kz.dalbera.view_animations_overlay_tool.presentation.view.templates

import android.animation.LayoutTransition
import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import java.util.Locale
import java.util.concurrent.TimeUnit
import kz.dalbera.common.extension.gone
import kz.dalbera.common.extension.invisible
import kz.dalbera.common.extension.setTextOrGone
import kz.dalbera.common.extension.visible
import kz.dalbera.common.util.DateTool
import kz.dalbera.common.util.DateToolV2
import kz.dalbera.common.util.ImageUrlProviderTool
import kz.dalbera.common.util.NumericTool
import kz.dalbera.data.remote.mobile.stories.list_by_type.models.StoryOverlayDataModel
import kz.dalbera.view_animations_overlay_tool.R
import kz.dalbera.view_animations_overlay_tool.presentation.managers.AnimationsManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

abstract class BaseAnimationTemplateView<VB : ViewBinding> : FrameLayout, KoinComponent {

    /**
     * Null until the subclass's initViewBinding assigns it; init reads its root immediately
     * afterwards, so the subclass must assign it there.
     */
    protected var binding: VB? = null

    private val imageUrlProviderTool: ImageUrlProviderTool by inject()

    protected val dateTool: DateTool by inject()

    protected val dateToolV2: DateToolV2 by inject()

    protected val animationsManager: AnimationsManager by inject()

    constructor(context: Context) : super(context) {
        // init runs inside the base constructor, before any property initializers of the subclass,
        // so initViewBinding and initAnimations overrides must not rely on subclass fields.
        init(context, attrs = null, defStyleAttrs = 0)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(
        context, attrs
    ) {
        init(context, attrs, defStyleAttrs = 0)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttrs: Int
    ) : super(context, attrs, defStyleAttrs) {
        init(context, attrs, defStyleAttrs)
    }


    /**
     * Called with this view as parent and attachToParent true; the implementation is expected to
     * inflate into the view and store the result in binding.
     */
    abstract fun initViewBinding(
        inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean
    )

    /**
     * Declared on AnimationsManager as receiver, so the subclass registers its animations directly
     * on the injected manager; only startAnimations calls it.
     */
    protected abstract fun AnimationsManager.initAnimations()

    abstract fun passDataToView(
        overlayData: StoryOverlayDataModel, currency: String, onNavigationButtonClick: () -> Unit
    )

    private fun init(context: Context, attrs: AttributeSet?, defStyleAttrs: Int) {
        val inflater = LayoutInflater.from(context)
        initViewBinding(inflater, this, true)
        // Children are hidden before the LayoutTransition is set, so this first hiding is not
        // animated, while later calls to showRootChildren are.
        hideRootChildren()
        (binding?.root as ViewGroup).layoutTransition = LayoutTransition()
    }

    protected open fun hideRootChildren() {
        (binding?.root as ViewGroup?)?.let { root ->
            for (i in 0..root.childCount) {
                // The range includes childCount itself; getChildAt returns null for that index and
                // the safe call skips it.
                root.getChildAt(i)?.invisible()
            }
        }
    }

    protected fun showRootChildren() {
        (binding?.root as ViewGroup?)?.let { root ->
            for (i in 0..root.childCount) {
                root.getChildAt(i)?.visible()
            }
        }
    }

    fun startAnimations() {
        // Clearing comes first so each start rebuilds the animation set on a cleared manager.
        animationsManager.clearAnimations()
        animationsManager.initAnimations()
    }

    fun continueAnimations() {
        animationsManager.continueAnimations()
    }

    fun pauseAnimations() {
        animationsManager.pauseAnimations()
    }

    private fun convertToPriceFormatWithCurrency(price: Double?, currency: String): String {
        // A new formatter is obtained for each call, using the given currency.
        return NumericTool.getPriceFormat(context, currency).format(price)
    }

    protected fun TextView.setDiscountText(overlayData: StoryOverlayDataModel) {
        text = "-${overlayData.discountPercent}%"
    }

    protected fun TextView.setPriceTextWithCurrency(
        price: Double?,
        currency: String,
        isNeedStrikeThru: Boolean = false
    ) {
        if (price != null) {
            text = convertToPriceFormatWithCurrency(price, currency)
            if (isNeedStrikeThru) {
                // The flag is only ever added, so a TextView reused with isNeedStrikeThru false
                // keeps an earlier strike-through.
                paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }
        } else {
            // A null price leaves the view showing empty text rather than hiding it.
            text = ""
        }
    }

    protected fun ImageView.loadCountryFlag(countryCode: String?) {
        // A null country code is sent as an empty string; the placeholder shows until Glide
        // finishes loading.
        val flagUrl = imageUrlProviderTool.getFlagUrl78(countryCode ?: "")
        Glide.with(this)
            .load(flagUrl)
            .centerCrop()
            .placeholder(R.drawable.place_holder_flag)
            .into(this)
    }

    protected fun TextView.setOverlayTitle(
        overlayData: StoryOverlayDataModel
    ) {
        // Prefers title, falls back to hotelName, and passes null when both are null or blank.
        setTextOrGone(
            overlayData.title.takeIf { (!it.isNullOrBlank()) } ?: overlayData.hotelName.takeIf { (!it.isNullOrBlank()) }
        )
    }

    // Returns true when either a rating above 1 or a positive reviews count is shown
    protected fun setupRatingBlock(
        rating: String?,
        reviewsCount: Int?,
        isNeedCaps: Boolean = true,
        ratingTextView: TextView,
        reviewsTextView: TextView,
        ratingIcon: View,
        ratingIconTwo: View,
        containerView: View
    ): Boolean {
        var hasRating = false
        var hasReviews = false

        // Rating "4.5" parses to 4.5 and is shown as "4.5"; "1", "0.8" or unparsable text hides
        // the rating view and leaves hasRating false.
        rating
            ?.toFloatOrNull()
            ?.takeIf { it > 1 }
            ?.also {
                ratingTextView.visible()
                ratingTextView.text = it.toString()
                hasRating = true
            } ?: ratingTextView.gone()

        // Zero or negative counts become null, so the reviews view text is untouched and
        // hasReviews stays false.
        hasReviews = reviewsTextView.setReviewsCount(reviewsCount?.takeIf { it > 0 }, isNeedCaps)

        when {
            hasRating && hasReviews -> {
                ratingIcon.visible()
                ratingIconTwo.gone()
                containerView.visible()
            }

            // With a rating but no reviews, the second icon is shown in place of the first.
            hasRating && !hasReviews -> {
                ratingIcon.gone()
                ratingIconTwo.visible()
                containerView.visible()
            }

            else -> {
                // This branch also covers reviews without a rating: the container is hidden even
                // though the method then returns true.
                ratingIcon.gone()
                ratingIconTwo.gone()
                containerView.gone()
            }
        }
        return hasRating || hasReviews
    }

    protected fun TextView.setReviewsCount(reviewsCount: Int?, isNeedCaps: Boolean = true): Boolean {
        var hasReviews = false
        reviewsCount?.let {
            // With count 12 the plural resource is chosen for 12 and formatted with 12, then
            // uppercased in the default locale when isNeedCaps is set.
            var reviewsString = resources.getQuantityString(
                R.plurals.review_count_without_newline_string, it, it
            )
            if (isNeedCaps) {
                reviewsString = reviewsString.uppercase(Locale.getDefault())
            }
            text = reviewsString
            hasReviews = true
        }
        return hasReviews
    }

    protected fun getAdultsPlurals(overlayData: StoryOverlayDataModel): String {
        // Returns an empty string when adults is null.
        return overlayData.adults?.let { adults ->
            resources.getQuantityString(R.plurals.adults_count_string, adults, adults)
        }.orEmpty()
    }

    protected fun getForNightsPlurals(overlayData: StoryOverlayDataModel): String {
        return overlayData.nights?.let { nights ->
            resources.getQuantityString(R.plurals.for_night_count_string, nights, nights)
        }.orEmpty()
    }

    protected fun getDayPlurals(overlayData: StoryOverlayDataModel): String {
        try {
            // The millisecond difference is truncated to whole days, so a return 3 days 23 hours
            // after departure gives 3; zero or negative spans give an empty string.
            val daysPluralsString = (dateTool.parseStringDate(overlayData.returnDate.orEmpty()).time -
                    dateTool.parseStringDate(overlayData.departDate.orEmpty()).time)
                .run { TimeUnit.MILLISECONDS.toDays(this).toInt() }
                .takeIf { it > 0 }
                ?.let { days ->
                    resources.getQuantityString(R.plurals.days_count_string, days, days)
                }

            return daysPluralsString.orEmpty()
        } catch (e: Exception) {
            // Any parse or resource failure, including missing dates passed as empty strings,
            // yields an empty string.
            return ""
        }
    }

    protected fun getDepartDateMmDd(overlayData: StoryOverlayDataModel): String {
        // A null departDate is passed on as an empty string.
        return dateTool.numericDayValueFromDate(overlayData.departDate.orEmpty())
    }

    protected fun getAirlineText(overlayData: StoryOverlayDataModel): String {
        val airField = overlayData.airlines
        // Only the first airline is used; a null or empty list, or a first entry without a name,
        // gives an empty string.
        val airlineFirstElement = airField?.firstOrNull()
        val airFirstElementName = airlineFirstElement?.name
        return if (airFirstElementName != null) {
            resources.getString(R.string.air_travel) + " $airFirstElementName"
        } else {
            ""
        }
    }

    protected companion object {
        const val EMOJI_MEAL = "\uD83C\uDF7D"
        const val EMOJI_AIRPLANE = "✈️"
        const val EMOJI_FAMILY = "\uD83D\uDC68\u200D\uD83D\uDC69\u200D\uD83D\uDC67"
        const val EMOJI_PLANET = "\uD83C\uDF0D"
        const val EMOJI_CALENDAR = "\uD83D\uDDD3"
    }
}
