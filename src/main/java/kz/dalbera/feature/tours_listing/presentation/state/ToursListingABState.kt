/*
 * Holds a loading flag and whether the price calendar shows every day.
 */
package kz.dalbera.feature.tours_listing.presentation.state

data class ToursListingABState(
    val isLoading: Boolean,
    val isShowPriceCalendarEveryDay: Boolean = false,
)
