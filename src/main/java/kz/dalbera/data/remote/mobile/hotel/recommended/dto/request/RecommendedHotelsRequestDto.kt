/*
 * Carries the search criteria for a recommended-hotels request, which Gson serializes to JSON.
 */
package kz.dalbera.data.remote.mobile.hotel.recommended.dto.request

import com.google.gson.annotations.SerializedName

data class RecommendedHotelsRequestDto(
    val adults: Int,
    val dateFrom: String,
    val dateTo: String,
    val countryId: Int,
    val nightsFrom: Int,
    val nightsTo: Int,
    val departCityId: Int,
    val searchId: String,
    @SerializedName("resorts")
    val regionsIds: List<Int>?,
    val childAges: List<Int>?,
    val stars: List<Int>?,
    val currency: String,
)
