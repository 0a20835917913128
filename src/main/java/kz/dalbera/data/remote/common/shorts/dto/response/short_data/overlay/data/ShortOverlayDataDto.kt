/*
 * Holds overlay data for a short as Gson reads it from JSON: hotel, trip dates, nights, meal,
 * airlines, prices, adults, title and animation.
 */
package kz.dalbera.data.remote.common.shorts.dto.response.short_data.overlay.data

import com.google.gson.annotations.SerializedName
import kz.dalbera.data.remote.common.shorts.dto.response.short_data.overlay.data.airline.ShortOverlayDataAirlineDto
import kz.dalbera.data.remote.common.shorts.dto.response.short_data.overlay.data.animation.ShortOverlayDataAnimationDto

/**
 * JSON keys id, name and stars fill the hotel-prefixed properties, and every other key matches its
 * property name; all properties are nullable.
 */
data class ShortOverlayDataDto(
    @SerializedName("id")
    val hotelId: Long?,
    @SerializedName("name")
    val hotelName: String?,
    @SerializedName("stars")
    val hotelStars: Int?,
    val bookingRating: Float?,
    val bookingReviewsCount: Int?,
    val regionName: String?,
    val countryCode: String?,
    val countryName: String?,
    val departDate: String?,
    val returnDate: String?,
    val nights: Int?,
    val meal: String?,
    val airlines: List<ShortOverlayDataAirlineDto>?,
    val discountPercent: Int?,
    val price: Int?,
    val oldPrice: Int?,
    val adults: Int?,
    val title: String?,
    val animation: ShortOverlayDataAnimationDto?,
)
