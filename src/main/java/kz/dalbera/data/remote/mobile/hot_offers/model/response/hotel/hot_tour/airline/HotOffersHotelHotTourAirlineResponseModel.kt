package kz.dalbera.data.remote.mobile.hot_offers.model.response.hotel.hot_tour.airline

/**
 * An airline of a hot tour. The mapper keeps only airlines with both name and code.
 */
data class HotOffersHotelHotTourAirlineResponseModel(
    val name: String,
    val code: String,
)
