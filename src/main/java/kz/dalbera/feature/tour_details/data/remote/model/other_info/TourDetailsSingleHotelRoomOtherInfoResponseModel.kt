/*
 * Holds optional details of one hotel room, such as area, view, beds, services and floor cover, as
 * strings or string lists, with every field nullable.
 */
package kz.dalbera.feature.tour_details.data.remote.model.other_info

/**
 * Being a data class, instances compare by all sixteen values, and readers must handle null for
 * each field.
 */
data class TourDetailsSingleHotelRoomOtherInfoResponseModel(

    val totalArea: String?,

    val locationInHotel: String?,

    val outsideView: String?,

    val jacuzziLocation: String?,

    val privateSwimmingPool: String?,

    val innerRooms: List<String>?,

    val beds: List<String>?,

    val extraBeds: List<String>?,

    val minibarDescription: String?,

    val bathAccessories: List<String>?,

    val additionalServices: List<String>?,

    val kitchenEquipment: String?,

    val roomCleaningService: String?,

    val bedLinenChangingService: String?,

    val roomService: String?,

    val floorCover: List<String>?,
)
