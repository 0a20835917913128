/*
 * Fills a second unfolded overlay layout with one hotel offer and schedules its description to
 * collapse after a delay. passDataToView writes the hotel name, a two-line description, booking
 * rating, prices, discount and a minutes-since-update line into the TemplateViewUnfolded2Binding
 * views. It also wires the call-to-action button to the navigation callback. initAnimations
 * animates only the description, and hideRootChildren is overridden with an empty body. All work
 * goes through the nullable binding and is skipped until initViewBinding has set it.
 */
package kz.dalbera.view_animations_overlay_tool.presentation.view.templates.unfolded

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import kz.dalbera.common.util.setDebounceClickListener
import kz.dalbera.data.remote.mobile.stories.list_by_type.models.StoryOverlayDataModel
import kz.dalbera.view_animations_overlay_tool.R
import kz.dalbera.view_animations_overlay_tool.databinding.TemplateViewUnfolded2Binding
import kz.dalbera.view_animations_overlay_tool.presentation.managers.AnimationsManager
import kz.dalbera.view_animations_overlay_tool.presentation.view.templates.BaseAnimationTemplateView

open class TemplateViewUnfolded2(context: Context) : BaseAnimationTemplateView<TemplateViewUnfolded2Binding>(context) {

    override fun initViewBinding(inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean) {
        binding = TemplateViewUnfolded2Binding.inflate(inflater, parent, attachToParent)
    }

    override fun passDataToView(overlayData: StoryOverlayDataModel, currency: String, onNavigationButtonClick: () -> Unit) {
        binding?.apply {

            // =============================
            // Hotel title & sub-line
            // =============================

            // Title: hotel name
            tvOverlayTitle.text = overlayData.hotelName

            // Main description:
            // first line: country, depart date, nights, adults
            // second line: "✈️ Air, Meal" or "🍽 Meal" if no airline
            tvOverlayDescription.text = buildString {
                // The separators on the first line are fixed: a comma after the country, a space
                // between date and nights, and a comma before adults. Each helper result is
                // inserted exactly as returned.
                append("🌍 ${overlayData.countryName}, ")
                append(getDepartDateMmDd(overlayData))
                append(" ")
                append(getForNightsPlurals(overlayData))
                append(", ")
                append(getAdultsPlurals(overlayData))
                append("\n")

                // With airline "AB" and meal "BB" the second line reads "✈️ AB, BB". With a blank
                // airline it reads "🍽 BB", so the meal is always the last thing on the second
                // line.
                val airline = getAirlineText(overlayData)
                if (airline.isNotBlank()) {
                    append("✈️ $airline, ")
                } else {
                    append("🍽 ")
                }
                append(overlayData.meal)
            }

            // =============================
            // Booking rating block
            // =============================

            val rating = overlayData.bookingRating
            val reviewsCount = overlayData.bookingReviewsCount
            // The same fixed value goes to setupRatingBlock for every offer, whatever rating or
            // reviewsCount hold.
            val showRatingBlock = true

            setupRatingBlock(
                rating = rating,
                reviewsCount,
                showRatingBlock,
                tvOverlayRating,
                tvOverlayReviewsCount,
                ivOverlayBookingLogo,
                ivOverlayBookingLogoBottom,
                cLOverlayRatingBlock
            )

            // =============================
            // Price block
            // =============================

            tvOverlayOldPrice.setPriceTextWithCurrency(overlayData.oldPrice, currency, true)
            tvOverlayPrice.setPriceTextWithCurrency(overlayData.price, currency)
            // None of these three calls reads another's result, so their order carries no
            // dependency in this code.
            tvOverlayDiscount.setDiscountText(overlayData)

            // =============================
            // "Last update" text
            // =============================

            val countOfMinutes = dateToolV2.getTimeSinceLastUpdateTime(overlayData.lastUpdatedTime)

            // A count of 0 or less shows the just-now string. A count of 1 or more picks the
            // plural form and is also the number formatted into it.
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
                // A click that reaches the listener while the button is not visible does not
                // trigger navigation.
                if (clOverlayButton.isVisible) {
                    onNavigationButtonClick.invoke()
                }
            }
        }
    }

    override fun hideRootChildren() {
        // Intentionally empty: root children are not hidden for this template
    }

    override fun AnimationsManager.initAnimations() {
        // Only the description is animated in this template. The empty trailing lambda means
        // nothing is chained after the collapse, and a null binding skips the scheduling entirely.
        binding?.apply {
            // Collapse the description after 7 seconds
            hideViewWithCollapseDelayed(
                tvOverlayDescription,
                7000L
            ) {}
        }
    }
}
