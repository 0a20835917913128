/*
 * Holds one room service entry from the response as an id, name and value.
 */
package kz.dalbera.feature.tour_details.data.remote.model.service

data class TourDetailsSingleHotelRoomServiceResponseModel(
    val id: String,
    val name: String,
    val value: String
)
