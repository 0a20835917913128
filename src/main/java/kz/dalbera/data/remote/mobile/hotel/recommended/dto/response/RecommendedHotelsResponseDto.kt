/*
 * Holds a recommended-hotels result: a total and a hotel list, both nullable, so readers must
 * handle missing values.
 */
package kz.dalbera.data.remote.mobile.hotel.recommended.dto.response

import kz.dalbera.data.remote.mobile.hotel.recommended.dto.response.hotel.RecommendedHotelsHotelResponseDto

data class RecommendedHotelsResponseDto(
    val total: Int?,
    val hotels: List<RecommendedHotelsHotelResponseDto>?,
)
