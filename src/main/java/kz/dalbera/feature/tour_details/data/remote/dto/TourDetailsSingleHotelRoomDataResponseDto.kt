/*
 * Carries the body returned for one hotel room: text fields, photo and amenity string lists, plus
 * nested accommodation and per-service objects.
 */
package kz.dalbera.feature.tour_details.data.remote.dto

import kz.dalbera.feature.tour_details.data.remote.dto.accommodation.TourDetailsSingleHotelRoomAccommodationResponseDto
import kz.dalbera.feature.tour_details.data.remote.dto.service.TourDetailsSingleHotelRoomServiceResponseDto

/**
 * Every property is nullable and has no default, so code reading this object must handle null for
 * each one, including the lists and nested objects.
 */
data class TourDetailsSingleHotelRoomDataResponseDto(
    val name: String?,
    val description: String?,
    val totalCount: Int?,
    val photos: List<String>?,
    val accommodation: TourDetailsSingleHotelRoomAccommodationResponseDto?,
    val area: String?,
    val location: String?,
    val view: String?,
    val jacuzziLocation: String?,
    val privatePool: String?,
    val insideRooms: List<String>?,
    val beds: List<String>?,
    val extraBeds: List<String>?,
    val minibarDescription: String?,
    val bathAmenities: List<String>?,
    val additionalServices: List<String>?,
    val kitchenEquipment: String?,
    val cleanupRoom: String?,
    val changeOfLinen: String?,
    val roomService: String?,
    val floorCover: List<String>?,
    val services: List<TourDetailsSingleHotelRoomServiceResponseDto>?
)
