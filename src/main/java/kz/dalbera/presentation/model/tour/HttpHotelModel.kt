/*
 * Describes one hotel offer, with price, guest ages, review counts and optional tags, and
 * implements BaseChatItem so it can sit among chat items.
 */
package kz.dalbera.presentation.model.tour

import kz.dalbera.data.network.model.tags.HotelTag
import kz.dalbera.presentation.screens.filters.chat.BaseChatItem

/**
 * The three trailing vars hold changeable view state; as constructor properties they still count
 * in equals and hashCode.
 */
data class HttpHotelModel(
    val hotelId: Int,
    val hotelName: String,
    val stars: Int,
    val rating: Double?,
    val photo: String?,
    val photosCount: Int,
    val country: String,
    val region: String,
    val price: HttpPriceModel,
    val adults: Int,
    val childAges: List<Int>,
    val bookingReviewsCount: Int,
    val reviewsCount: Int,
    val seaLine: Int?,
    val beachType: String?,
    val discount: Int,
    val videoCount: Int,
    val isRecommended: Boolean?,
    val hotelServices: Map<String, String>?,
    val salesCount: Int?,
    val tags: List<HotelTag>?,
    var showRecommend: Boolean = false,
    var isRecommendationViewed: Boolean = false,
    var selectedTag: HotelTag? = null
) : BaseChatItem
