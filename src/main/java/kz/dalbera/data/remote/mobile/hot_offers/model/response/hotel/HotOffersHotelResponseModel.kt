/*
 * Describes one hotel in a hot-offers response: its id, name, optional location and star rating,
 * plus nested media, rating, feature and hot-tour models.
 */
package kz.dalbera.data.remote.mobile.hot_offers.model.response.hotel

import kz.dalbera.data.remote.mobile.hot_offers.model.response.hotel.features.HotOffersHotelFeaturesResponseModel
import kz.dalbera.data.remote.mobile.hot_offers.model.response.hotel.hot_tour.HotOffersHotelHotTourResponseModel
import kz.dalbera.data.remote.mobile.hot_offers.model.response.hotel.media_data.HotOffersHotelMediaDataResponseModel
import kz.dalbera.data.remote.mobile.hot_offers.model.response.hotel.rating_data.HotOffersHotelRatingDataResponseModel

/**
 * Only region, country and stars are nullable, so the nested models and the tour list must always
 * be supplied; as a data class, equality and hashing use all nine properties.
 */
data class HotOffersHotelResponseModel(
    val hotelId: Long,
    val hotelName: String,
    val hotelRegionName: String?,
    val hotelCountryName: String?,
    val stars: Int?,
    val hotelMediaData: HotOffersHotelMediaDataResponseModel,
    val hotelRatingData: HotOffersHotelRatingDataResponseModel,
    val hotelFeatures: HotOffersHotelFeaturesResponseModel,
    val hotTours: List<HotOffersHotelHotTourResponseModel>
)
