/*
 * Holds one recommendation entry from the hotel details JSON, and HotelDetailsInfoResponse wraps
 * each entry in a HotelRecommendationModel during convert. Only id is non-nullable.
 */
package kz.dalbera.data.network.model.search.hotel

import com.google.gson.annotations.SerializedName

data class HotelRecommendationsResponse(
    @SerializedName(value = "autoType") val autoType: String?,
    @SerializedName(value = "id") val id: Int,
    @SerializedName(value = "isAuto") val isAuto: Boolean?,
    @SerializedName(value = "text") val text: String?
)
