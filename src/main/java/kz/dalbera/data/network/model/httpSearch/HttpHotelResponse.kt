/*
 * Holds one hotel entry of a search result as plain immutable values, with a nested price object,
 * an optional tag list and service map, and nullable fields for rating, photo, sea line, beach
 * type and recommendation.
 */
package kz.dalbera.data.network.model.httpSearch

import kz.dalbera.data.network.model.tags.HttpHotelTag

data class HttpHotelResponse(
    val hotelId: Int,
    val hotelName: String,
    val stars: Int,
    val rating: Double?,
    val photo: String?,
    val photosCount: Int,
    val country: String,
    val region: String,
    val price: HttpPriceResponse,
    val adults: Int,
    val childAges: List<Int>?,
    val bookingReviewsCount: Int,
    val reviewsCount: Int,
    val seaLine: Int?,
    val beachType: String?,
    val discount: Int,
    val videoCount: Int,
    val isRecommended: Boolean?,
    val hotelServices: Map<String, String>?,
    val salesCount: Int?,
    val tags: List<HttpHotelTag>?,
)
