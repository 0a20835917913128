/*
 * Holds an optional meal description and a required count of adults for a tour.
 */
package kz.dalbera.data.remote.mobile.hot_offers.model.response.hotel.hot_tour.other_data

data class HotOffersHotelHotTourOtherDataResponseModel(
    val meal: String?,
    val adults: Int
)
