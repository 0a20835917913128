/*
 * Pairs an optional search id and hotel list with a search-done flag.
 */
package kz.dalbera.feature.hotels_listing.presentation.state

import kz.dalbera.presentation.model.tour.HttpHotelModel

data class HotelsListingSearchDataState(
    val searchId: String? = null,
    val isSearchDone: Boolean,
    val data: List<HttpHotelModel>? = null,
)
