/*
 * Pairs a departure city id with a destination country id, plus a tour count and minimum price;
 * every field is nullable.
 */
package kz.dalbera.data.remote.mobile.hot_offers.filters.model.response.direction

data class HotOffersFiltersDirectionResponseModel(
    val departureCityId: Int?,
    val destinationCountryId: Int?,
    val toursCount: Int?,
    val tourMinPrice: Int?
)
