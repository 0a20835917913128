/*
 * Holds one page of hotel search results and maps each hotel response to the hotel model in the
 * presentation layer.
 */
package kz.dalbera.data.network.model.httpSearch

import kz.dalbera.data.network.model.tags.HotelTag
import kz.dalbera.presentation.model.tour.HttpHotelModel
import kz.dalbera.presentation.model.tour.HttpPriceModel

/**
 * Plain holder with no Parcelable support, and only its hotel entries get a converter below.
 */
data class HttpResearchHotelPageResponse(
    val searchIsDone: Boolean,
    val total: Int,
    val pages: Int,
    val tours: List<HttpHotelResponse>
)

/**
 * Null childAges or tags become empty lists, so a response without tags gives a model whose tags
 * is emptyList(). The price is copied field by field into a new HttpPriceModel, and each tag is
 * rebuilt as a HotelTag.
 */
fun HttpHotelResponse.convert() = HttpHotelModel(
    hotelId = hotelId,
    hotelName = hotelName,
    stars = stars,
    rating = rating,
    photo = photo,
    photosCount = photosCount,
    country = country,
    region = region,
    price = HttpPriceModel(
        value = price.value,
        currency = price.currency
    ),
    adults = adults,
    childAges = childAges ?: emptyList(),
    bookingReviewsCount = bookingReviewsCount,
    reviewsCount = reviewsCount,
    seaLine = seaLine,
    beachType = beachType,
    discount = discount,
    videoCount = videoCount,
    isRecommended = isRecommended,
    hotelServices = hotelServices,
    salesCount = salesCount,
    tags = this.tags?.map {
        /**
         * formsInt is filled from useCount, so both fields hold the same number.
         */
        HotelTag(
            id = it.id,
            name = it.name,
            useCount = it.useCount,
            formsInt = it.useCount,
            isSelected = it.isSelected,
            isLastSelection = it.isLastSelection,
            usePercent = it.usePercent,
        )
    } ?: emptyList(),
)
