/*
 * Holds one hot tour offer for a hotel: departure and return dates, nights, meal, airlines, adult
 * count and price data.
 */
package kz.dalbera.data.remote.mobile.hot_offers.dto.response.hotel.hot_tour

import kz.dalbera.data.remote.mobile.hot_offers.dto.response.hotel.hot_tour.airline.HotOffersHotelHotTourAirlineResponseDto

/**
 * Every property is nullable, so readers must handle each value being absent.
 */
data class HotOffersHotelHotTourResponseDto(
    val departDate: String?,
    val returnDate: String?,
    val nights: Int?,
    val meal: String?,
    val airlines: List<HotOffersHotelHotTourAirlineResponseDto>?,
    val discountPercent: Int?,
    val price: Int?,
    val oldPrice: Int?,
    val adults: Int?,
)
