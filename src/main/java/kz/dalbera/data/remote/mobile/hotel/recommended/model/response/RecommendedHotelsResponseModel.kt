/*
 * Wraps the list of recommended hotel entries held by one response, each a
 * RecommendedHotelsHotelResponseModel.
 */
package kz.dalbera.data.remote.mobile.hotel.recommended.model.response

import kz.dalbera.data.remote.mobile.hotel.recommended.model.response.hotel.RecommendedHotelsHotelResponseModel

data class RecommendedHotelsResponseModel(
    val hotels: List<RecommendedHotelsHotelResponseModel>
)
