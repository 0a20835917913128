/*
 * Holds the listing's loading flag and three display toggles, each off unless set.
 */
package kz.dalbera.feature.hotels_listing.presentation.state

data class HotelsListingABState(
    val isLoading: Boolean,
    val isShowRecommendedHotelsItem: Boolean = false,
    val isShowSortSelector: Boolean = false,
    val isShowShortsItems: Boolean = false,
)
