/*
 * Holds one departure city from the hot-offers filter data; the genitive name and country code can
 * be null, so readers must handle their absence.
 */
package kz.dalbera.data.remote.mobile.hot_offers.filters.model.response.depart

data class HotOffersFiltersDepartCityResponseModel(
    val cityId: Int,
    val cityName: String,
    val cityNameGenitive: String?,
    val countryName: String,
    val countryCode: String?
)
