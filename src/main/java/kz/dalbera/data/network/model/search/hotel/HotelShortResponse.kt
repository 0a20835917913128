/*
 * Describes a shortened hotel entry received from the network; recommendations, sales count,
 * rating and review count may be absent.
 */
package kz.dalbera.data.network.model.search.hotel

import com.google.gson.annotations.SerializedName
import kz.dalbera.presentation.model.hotel.HotelRecommendationModel

/**
 * Gson reads the JSON key "class" into hotelClass, since class is a reserved word in Kotlin.
 */
data class HotelShortResponse(
    @SerializedName("class")
    val hotelClass: String,
    val id: Int,
    val alias: String?,
    val name: String,
    val photo: String,
    val recommendations: List<HotelRecommendationModel>? = emptyList(),
    @SerializedName("isGoodChoice")
    val isGoodChoice: Boolean,
    val salesCount: Int? = null,
    val rating: Double? = null,
    val bookingReviewsCount: Int? = null
)
