/*
 * Holds the hotel, trip, price and animation details of a short's overlay as one immutable value,
 * with airline and animation data nested in their own models.
 */
package kz.dalbera.data.remote.common.shorts.model.response.short_data.overlay.data

import kz.dalbera.data.remote.common.shorts.model.response.short_data.overlay.data.airline.ShortOverlayDataAirlineModel
import kz.dalbera.data.remote.common.shorts.model.response.short_data.overlay.data.animation.ShortOverlayDataAnimationModel

/**
 * Only hotelId and lastUpdatedTime are non-null, so every other field may be absent. As a data
 * class, equality covers every field, so two overlays that differ only in lastUpdatedTime are not
 * equal.
 */
data class ShortOverlayDataModel(
    val hotelId: Long,
    val hotelName: String?,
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
    val airlines: List<ShortOverlayDataAirlineModel>?,
    val discountPercent: Int?,
    val price: Int?,
    val oldPrice: Int?,
    val adults: Int?,
    val title: String?,
    val animation: ShortOverlayDataAnimationModel?,
    val lastUpdatedTime: Long,
)
