/*
 * Groups the filter choices returned for hot offers: lists of departure cities, destination
 * countries and directions, each item held in its own response type.
 */
package kz.dalbera.data.remote.mobile.hot_offers.filters.dto.response

import kz.dalbera.data.remote.mobile.hot_offers.filters.dto.response.depart.HotOffersFiltersDepartCityResponseDto
import kz.dalbera.data.remote.mobile.hot_offers.filters.dto.response.destination.HotOffersFiltersDestinationCountryResponseDto
import kz.dalbera.data.remote.mobile.hot_offers.filters.dto.response.direction.HotOffersFiltersDirectionResponseDto

/**
 * Each list is nullable, so callers must tell a null list apart from an empty one.
 */
data class HotOffersFiltersResponseDto(
    val departureCities: List<HotOffersFiltersDepartCityResponseDto>?,
    val destinationCountries: List<HotOffersFiltersDestinationCountryResponseDto>?,
    val directions: List<HotOffersFiltersDirectionResponseDto>?,
)
