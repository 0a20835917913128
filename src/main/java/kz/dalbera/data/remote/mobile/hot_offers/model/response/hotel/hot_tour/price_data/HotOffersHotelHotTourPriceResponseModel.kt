/*
 * Holds the current price, old price and discount percent as plain integers, none computed from
 * the others.
 */
package kz.dalbera.data.remote.mobile.hot_offers.model.response.hotel.hot_tour.price_data

data class HotOffersHotelHotTourPriceResponseModel(
    val price: Int,
    val oldPrice: Int,
    val discountPercent: Int
)
