/*
 * Holds a hotel's beach features, where only the aqua park flag cannot be null.
 */
package kz.dalbera.data.remote.mobile.hot_offers.model.response.hotel.features

data class HotOffersHotelFeaturesResponseModel(
    val seaLine: Int?,
    val beachType: String?,
    val isAquaPark: Boolean
)
