/*
 * Describes one destination country for hot-offers filters; its country code, tour count and
 * minimum price are nullable and may be missing.
 */
package kz.dalbera.data.remote.mobile.hot_offers.filters.model.response.destination

data class HotOffersFiltersDestinationCountryResponseModel(
    val countryId: Int,
    val countryName: String,
    val countryCode: String?,
    val toursCount: Int?,
    val tourMinPrice: Int?
)
