/*
 * Maps one dated price entry from JSON through Gson, with a count, a best flag and two price
 * amounts.
 */
package kz.dalbera.data.network.model.calendar

import com.google.gson.annotations.SerializedName

data class Price(
	@SerializedName("count")
    val count: Int,
	@SerializedName("date")
    val date: String,
	@SerializedName("isBest")
    val isBest: Boolean,
	@SerializedName("priceForOne")
    val priceForOne: Int,
	@SerializedName("priceForTour")
    val priceForTour: Int
)
