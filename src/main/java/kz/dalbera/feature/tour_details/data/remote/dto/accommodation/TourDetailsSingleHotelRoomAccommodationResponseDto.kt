/*
 * Holds nullable adult, guest and child counts for one room's accommodation.
 */
package kz.dalbera.feature.tour_details.data.remote.dto.accommodation

data class TourDetailsSingleHotelRoomAccommodationResponseDto(
    val adults: Int?,
    val guests: Int?,
    val child: Int?,
)
