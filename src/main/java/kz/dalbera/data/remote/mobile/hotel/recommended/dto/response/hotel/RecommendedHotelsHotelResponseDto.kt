/*
 * Holds one hotel from a recommended-hotels response as Gson parses it, with display, rating,
 * price and guest fields.
 */
package kz.dalbera.data.remote.mobile.hotel.recommended.dto.response.hotel

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a missing JSON key stays null; the JSON keys region and country
 * fill regionName and countryName.
 */
data class RecommendedHotelsHotelResponseDto(
    val id: Int?,
    val name: String?,
    val photo: String?,
    val photosCount: Int?,
    val stars: Int?,
    val rating: Float?,
    @SerializedName("region")
    val regionName: String?,
    @SerializedName("country")
    val countryName: String?,
    val salesCount: Int?,
    val bookingReviewsCount: Int?,
    val reviewsCount: Int?,
    val services: Map<String, String>?,
    val seaLine: Int?,
    val beachType: String?,
    val discount: Int?,
    val price: Double?,
    val adults: Int?,
    val childAges: List<Int>?
)
