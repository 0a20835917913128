/*
 * Holds the same nullable counts as the DTO, but child comes before guests when passed by
 * position.
 */
package kz.dalbera.feature.tour_details.data.remote.model.accommodation

data class TourDetailsSingleHotelRoomAccommodationResponseModel(
    val adults: Int?,
    val child: Int?,
    val guests: Int?,
)
