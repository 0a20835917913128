/*
 * Immutable state of a filters request; its defaults describe a request still loading, with no
 * error and no data.
 */
package kz.dalbera.hot_tours_listing_v2.presentation.state

import kz.dalbera.data.remote.mobile.hot_offers.filters.model.response.HotOffersFiltersResponseModel

data class HotToursListingV2FiltersResultState(
    val isLoading: Boolean = true,
    val isError: Boolean = false,
    val data: HotOffersFiltersResponseModel? = null
)
