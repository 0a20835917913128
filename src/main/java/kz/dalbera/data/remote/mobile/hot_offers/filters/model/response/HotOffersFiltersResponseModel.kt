/*
 * Groups the hot-offers filter data into three lists of model types: departure cities, destination
 * countries and directions.
 */
package kz.dalbera.data.remote.mobile.hot_offers.filters.model.response

import kz.dalbera.data.remote.mobile.hot_offers.filters.model.response.depart.HotOffersFiltersDepartCityResponseModel
import kz.dalbera.data.remote.mobile.hot_offers.filters.model.response.destination.HotOffersFiltersDestinationCountryResponseModel
import kz.dalbera.data.remote.mobile.hot_offers.filters.model.response.direction.HotOffersFiltersDirectionResponseModel

/**
 * The list references are non-null, unlike the nullable DTO fields, so a missing section must be
 * given as an empty list.
 */
data class HotOffersFiltersResponseModel(
    val departureCities: List<HotOffersFiltersDepartCityResponseModel>,
    val destinationCountries: List<HotOffersFiltersDestinationCountryResponseModel>,
    val directions: List<HotOffersFiltersDirectionResponseModel>
)
