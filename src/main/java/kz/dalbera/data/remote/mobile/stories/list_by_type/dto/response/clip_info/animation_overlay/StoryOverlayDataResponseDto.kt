/*
 * Holds a story overlay's payload: hotel and trip details, pricing, airline entries and an
 * animation reference, carried as the data of StoryOverlayResponseDto.
 */
package kz.dalbera.data.remote.mobile.stories.list_by_type.dto.response.clip_info.animation_overlay

import kz.dalbera.data.remote.mobile.stories.list_by_type.dto.response.clip_info.animation_overlay.airlines.AirlinesResponseDto

/**
 * Every property is nullable and has no default, so each must be passed explicitly and readers
 * must handle null.
 */
data class StoryOverlayDataResponseDto(
    val title: String?,
    val description: String?,
    val id: Int?,
    val name: String?,
    val stars: Int?,
    val bookingRating: String?,
    val bookingReviewsCount: Int?,
    val region: String?,
    val country: String?,
    val departDate: String?,
    val returnDate: String?,
    val nights: Int?,
    val meal: String?,
    val airlines: List<AirlinesResponseDto>?,
    val discountPercent: Int?,

    val price: String?,
    val oldPrice: String?,
    val adults: Int?,
    val animation: AnimationIdResponseDto?,
    val countryCode: String?,
)
