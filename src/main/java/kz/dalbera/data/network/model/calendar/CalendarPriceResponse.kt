/*
 * Holds a calendar price reply mapped from JSON by Gson, pairing a departure city and its
 * alternative-prices flag with dated prices.
 */
package kz.dalbera.data.network.model.calendar

import com.google.gson.annotations.SerializedName

data class CalendarPriceResponse(
	@SerializedName("defaultDate")
	val defaultDate: String,
	@SerializedName("departCity")
    val departCity: DepartCity,
	@SerializedName("isAlternativeDepartCityPrices")
    val isAlternativeDepartCityPrices: Boolean,
	@SerializedName("prices")
    val prices: List<Price>
)
