/*
 * Immutable state of a hot-offers request with an isNoFilters flag; its defaults mean still
 * loading, with no error and no data.
 */
package kz.dalbera.hot_tours_listing_v2.presentation.state

import kz.dalbera.data.remote.mobile.hot_offers.model.response.HotOffersResponseModel

data class HotToursListingV2HotOffersResultState(
    val isLoading: Boolean = true,
    val isError: Boolean = false,
    val isNoFilters: Boolean = false,
    val data: HotOffersResponseModel? = null
)
