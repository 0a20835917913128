package kz.dalbera.data.remote.mobile.hotel.photos.dto.response

/**
 * Photo links of one hotel. Gson leaves a missing list null, and single entries may be null too.
 */
data class HotelPhotosResponseDto(
    val photos: List<String?>?,
)
