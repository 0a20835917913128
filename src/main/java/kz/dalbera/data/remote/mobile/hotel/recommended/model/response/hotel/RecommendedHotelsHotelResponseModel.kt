/*
 * Holds one recommended hotel entry as a plain data class with value equality and no logic.
 */
package kz.dalbera.data.remote.mobile.hotel.recommended.model.response.hotel

/**
 * Only id, name, price and adults are non-null, so callers must handle null for every other field,
 * including the childAge list and the string-to-string services map.
 */
data class RecommendedHotelsHotelResponseModel(
    val id: Int,
    val name: String,
    val photo: String?,
    val photosCount: Int?,
    val regionName: String?,
    val countryName: String?,
    val stars: Int?,
    val rating: Float?,
    val salesCount: Int?,
    val bookingReviewsCount: Int?,
    val reviewsCount: Int?,
    val seaLine: Int?,
    val beachType: String?,
    val discount: Int?,
    val price: Double,
    val childAge: List<Int>?,

    val adults: Int,

    val services: Map<String, String>?
)
