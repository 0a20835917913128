/*
 * Turns one room of the tour search response into HttpTourModel.HttpRoomsModel, and its
 * accommodation, through the nested toModel, into HttpRoomAccommodationModel.
 */
package kz.dalbera.data.network.model.httpSearch

import kz.dalbera.presentation.model.tour.HttpTourModel

/**
 * One room of a tour. Gson leaves missing keys null; only the accommodation name is required.
 */
data class HttpRoomsResponse(
    val id: Int?,
    val name: String?,
    val photoCount: Int?,
    val photoLinks: List<String>?,
    val accommodation: HttpRoomAccommodationResponse?
) {
    /**
     * Copies each field as it is; a null accommodation stays null instead of being converted.
     */
    fun toModel(): HttpTourModel.HttpRoomsModel = HttpTourModel.HttpRoomsModel(
        id = id,
        name = name,
        photoCount = photoCount,
        photoLinks = photoLinks,
        accommodation = accommodation?.toModel()
    )

    data class HttpRoomAccommodationResponse(
        val name: String,
        val adults: Int?,
        val child: Int?,
        val childAges: List<Int>?,
        val sharing: Boolean?,
        val withExb: Boolean?
    ) {
        // A field-for-field copy; the childAges list is handed over as the same reference and may
        // be null.
        fun toModel(): HttpTourModel.HttpRoomAccommodationModel = HttpTourModel.HttpRoomAccommodationModel(
            name = name,
            adults = adults,
            child = child,
            childAges = childAges,
            sharing = sharing,
            withExb = withExb
        )
    }
}
