/*
 * Fills an unfolded story overlay with one hotel offer, then reveals its blocks one after another.
 * passDataToView writes the hotel offer into the views of the inflated
 * TemplateViewUnfolded3Binding layout: discount, title, location with flag, stars, a multi-line
 * description, booking rating, old and new prices and a minutes-since-update line. It also wires
 * the call-to-action button to the navigation callback. initAnimations runs as an extension on
 * AnimationsManager and chains slide-in animations so each block starts only after the previous
 * one finishes. Both methods work through the nullable binding, so they do nothing until
 * initViewBinding has assigned it.
 */
package kz.dalbera.view_animations_overlay_tool.presentation.view.templates.unfolded

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import kz.dalbera.common.util.setDebounceClickListener
import kz.dalbera.data.remote.mobile.stories.list_by_type.models.StoryOverlayDataModel
import kz.dalbera.view_animations_overlay_tool.R
import kz.dalbera.view_animations_overlay_tool.databinding.TemplateViewUnfolded3Binding
import kz.dalbera.view_animations_overlay_tool.presentation.managers.AnimationsManager
import kz.dalbera.view_animations_overlay_tool.presentation.view.templates.BaseAnimationTemplateView

open class TemplateViewUnfolded1(context: Context) : BaseAnimationTemplateView<TemplateViewUnfolded3Binding>(context) {

    override fun initViewBinding(inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean) {
        // attachToParent is passed straight through, so the caller decides whether the inflated
        // layout joins parent immediately.
        binding = TemplateViewUnfolded3Binding.inflate(inflater, parent, attachToParent)
    }

    override fun passDataToView(overlayData: StoryOverlayDataModel, currency: String, onNavigationButtonClick: () -> Unit) {
        binding?.apply {

            // =============================
            // Discount badge
            // =============================

            tvOverlayDiscount.setDiscountText(overlayData)

            // =============================
            // Hotel title block
            // =============================

            // Title
            tvOverlayTitle.text = overlayData.hotelName

            // Subtitle: country + region, with flag
            tvOverlaySubtitle.text = "${overlayData.countryName}, ${overlayData.regionName}"
            // The subtitle joins the two names with a comma and a space, so country "Turkey" and
            // region "Antalya" give "Turkey, Antalya". The flag image is picked separately from
            // countryCode.
            ivCountryFlag.loadCountryFlag(overlayData.countryCode)

            // Hotel stars
            llStarsBlock.setRating(overlayData.hotelStars)

            // =============================
            // Main description block
            // =============================

            tvOverlayDescription.text = buildString {
                // Date + duration
                append("🗓 ${getDepartDateMmDd(overlayData)} ${getForNightsPlurals(overlayData)} (${getDayPlurals(overlayData)})")
                // Lines are separated by explicit newlines. The meal line is written without a
                // trailing newline, so the optional airline line must add its own leading break.
                append("\n")

                // Adults
                append("👨‍👩‍👧 ${getAdultsPlurals(overlayData)}")
                append("\n")

                // Meal
                append("🍽 ${overlayData.meal}")

                // Airline (optional)
                val airline = getAirlineText(overlayData)
                // A blank airline text (empty or whitespace only) drops the whole fourth line,
                // including its newline, so the description then ends at the meal line with no
                // dangling break.
                if (airline.isNotBlank()) {
                    append("\n")
                    append("✈️ $airline")
                }
            }

            // =============================
            // Booking rating block
            // =============================

            val rating = overlayData.bookingRating
            val reviewsCount = overlayData.bookingReviewsCount

            // The third argument is the constant true for every offer. cLOverlayRatingBlock is
            // handed in here, and its visibility is read again when initAnimations reaches the
            // rating step.
            setupRatingBlock(
                rating = rating,
                reviewsCount,
                true,
                tvOverlayRating,
                tvOverlayReviewsCount,
                ivOverlayBookingLogo,
                ivOverlayBookingLogoBottom,
                cLOverlayRatingBlock
            )

            // =============================
            // Price block
            // =============================

            // Old price
            tvOverlayOldPrice.setPriceTextWithCurrency(overlayData.oldPrice, currency, true)

            // New price
            tvOverlayPrice.setPriceTextWithCurrency(overlayData.price, currency)

            // =============================
            // "last update" text
            // =============================

            val countOfMinutes = dateToolV2.getTimeSinceLastUpdateTime(overlayData.lastUpdatedTime)

            // Any count below 1, negatives included, shows the just-now string. Otherwise the
            // count both selects the plural form and fills it, so 5 yields the plural phrase for
            // 5, which is then inserted into hotel_price_last_updated_time.
            val updateText = if (countOfMinutes < 1) {
                context.getString(R.string.hotel_price_updated_just_now)
            } else {
                val minutesText = resources.getQuantityString(
                    R.plurals.minutes_plural,
                    countOfMinutes,
                    countOfMinutes
                )
                context.getString(
                    R.string.hotel_price_last_updated_time,
                    minutesText
                )
            }

            tvPriceUpdateTime.text = updateText

            // =============================
            // CTA button
            // =============================

            clOverlayButton.setDebounceClickListener {
                // Visibility is checked at click time, so a click that reaches the listener while
                // the button is not visible does not navigate.
                if (clOverlayButton.isVisible) {
                    onNavigationButtonClick.invoke()
                }
            }
        }
    }

    /**
     * Each next animation starts from the completion lambda of the previous one, giving the order
     * title block, rating block, description, button, update-time text. Removing one link leaves
     * every later view in the chain unanimated.
     */
    override fun AnimationsManager.initAnimations() {
        binding?.apply {
            showViewWithSlideAnimationWithSpringHorizontal(clOverlayTitleBlock) {
                showViewWithSlideAnimationWithSpringHorizontal(
                    cLOverlayRatingBlock,
                    false,
                    cLOverlayRatingBlock.isVisible.not()
                ) {
                    showViewWithSlideAnimationWithSpringHorizontal(
                        tvOverlayDescription
                    ) {
                        showViewWithSlideAnimationWithSpringHorizontal(
                            clOverlayButton
                        ) {
                            showViewWithSlideAnimationWithSpringHorizontal(
                                tvPriceUpdateTime
                            )
                        }
                    }
                }
            }
        }
    }

}
