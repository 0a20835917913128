/*
 * Carries one room service entry as nullable id, name and value strings.
 */
package kz.dalbera.feature.tour_details.data.remote.dto.service

data class TourDetailsSingleHotelRoomServiceResponseDto(
    val id: String?,
    val name: String?,
    val value: String?,
)
