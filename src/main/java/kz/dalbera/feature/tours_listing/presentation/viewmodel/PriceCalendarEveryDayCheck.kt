/*
 * Decides whether the every-day price calendar is shown. The view model's toggle flag forces it on
 * or off; otherwise the A/B value decides, and null counts as off.
 */
package kz.dalbera.feature.tours_listing.presentation.viewmodel

import kz.dalbera.feature.hotels_listing.presentation.enums.HotelsListingFeaturesToggleStates

internal class PriceCalendarEveryDayCheck(
    private val isShowPriceCalendarEveryDayAB: Boolean?,
) {

    fun isNeedToShow(): Boolean {
        return when {
            TourListingLoadingViewModel.SHOW_PRICE_CALENDAR_EVERY_DAY_FEATURE_TOGGLE_FLAG == HotelsListingFeaturesToggleStates.ALWAYS_ENABLED -> true
            TourListingLoadingViewModel.SHOW_PRICE_CALENDAR_EVERY_DAY_FEATURE_TOGGLE_FLAG == HotelsListingFeaturesToggleStates.ALWAYS_DISABLED -> false
            else -> isShowPriceCalendarEveryDayAB ?: false
        }
    }
}
