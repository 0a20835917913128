/*
 * Holds a tour's departure and return dates as unparsed strings, plus its number of nights.
 */
package kz.dalbera.data.remote.mobile.hot_offers.model.response.hotel.hot_tour.date_data

data class HotOffersHotelHotTourDateDataResponseModel(
    val departDate: String,
    val returnDate: String,
    val nights: Int
)
