/*
 * Gathers one hotel room's name, description, count, photos, accommodation, services and other
 * info, with every field nullable so a missing value stays null rather than getting a default.
 */
package kz.dalbera.feature.tour_details.data.remote.model

import kz.dalbera.feature.tour_details.data.remote.model.accommodation.TourDetailsSingleHotelRoomAccommodationResponseModel
import kz.dalbera.feature.tour_details.data.remote.model.other_info.TourDetailsSingleHotelRoomOtherInfoResponseModel
import kz.dalbera.feature.tour_details.data.remote.model.service.TourDetailsSingleHotelRoomServiceResponseModel

data class TourDetailsSingleHotelRoomDataResponseModel(
    val roomName: String?,
    val description: String?,
    val totalCount: Int?,
    val roomPhotos: List<String>?,
    val accommodation: TourDetailsSingleHotelRoomAccommodationResponseModel?,
    val services: List<TourDetailsSingleHotelRoomServiceResponseModel>?,
    val otherInfo: TourDetailsSingleHotelRoomOtherInfoResponseModel?,
)
