/*
 * Groups one hot tour's dates, price, airlines and other details, with each part held in its own
 * nested model.
 */
package kz.dalbera.data.remote.mobile.hot_offers.model.response.hotel.hot_tour

import kz.dalbera.data.remote.mobile.hot_offers.model.response.hotel.hot_tour.airline.HotOffersHotelHotTourAirlineResponseModel
import kz.dalbera.data.remote.mobile.hot_offers.model.response.hotel.hot_tour.date_data.HotOffersHotelHotTourDateDataResponseModel
import kz.dalbera.data.remote.mobile.hot_offers.model.response.hotel.hot_tour.other_data.HotOffersHotelHotTourOtherDataResponseModel
import kz.dalbera.data.remote.mobile.hot_offers.model.response.hotel.hot_tour.price_data.HotOffersHotelHotTourPriceResponseModel

/**
 * No property is nullable, so every tour carries all four parts; airlines is a list that may hold
 * several entries or none, and equality compares all four values.
 */
data class HotOffersHotelHotTourResponseModel(
    val dateData: HotOffersHotelHotTourDateDataResponseModel,
    val priceData: HotOffersHotelHotTourPriceResponseModel,
    val airlines: List<HotOffersHotelHotTourAirlineResponseModel>,
    val otherData: HotOffersHotelHotTourOtherDataResponseModel
)
