/*
 * Turns the recommended hotels response into its model. map walks the hotel list in order and
 * hands each entry to mapHotelDtoToModel, which either copies it field by field or returns null so
 * mapNotNull leaves it out. Optional fields such as photo, rating, discount and services pass
 * through unchanged, and childAges is stored under childAge.
 */
package kz.dalbera.data.remote.mobile.hotel.recommended.mapper.response

import kz.dalbera.core.mapper.IMapper
import kz.dalbera.data.remote.mobile.hotel.recommended.dto.response.RecommendedHotelsResponseDto
import kz.dalbera.data.remote.mobile.hotel.recommended.dto.response.hotel.RecommendedHotelsHotelResponseDto
import kz.dalbera.data.remote.mobile.hotel.recommended.model.response.RecommendedHotelsResponseModel
import kz.dalbera.data.remote.mobile.hotel.recommended.model.response.hotel.RecommendedHotelsHotelResponseModel

class RecommendedHotelsResponseDtoToModelMapper : IMapper<RecommendedHotelsResponseDto, RecommendedHotelsResponseModel> {
    /**
     * Keeps the hotel order. A hotel without id, name, price or adults is dropped, and a missing
     * list gives an empty one.
     */
    override suspend fun map(input: RecommendedHotelsResponseDto): RecommendedHotelsResponseModel = RecommendedHotelsResponseModel(
        hotels = input.hotels.orEmpty().mapNotNull { mapHotelDtoToModel(it) }
    )

    private fun mapHotelDtoToModel(input: RecommendedHotelsHotelResponseDto?): RecommendedHotelsHotelResponseModel? {
        // A null entry of the list gives null too.
        input ?: return null
        // The ?: return null on a required field leaves this function before the constructor runs;
        // for example, hotels [A, null, B with no price, C] map to [A, C].
        return RecommendedHotelsHotelResponseModel(
            id = input.id ?: return null,
            name = input.name ?: return null,
            photo = input.photo,
            photosCount = input.photosCount,
            regionName = input.regionName,
            countryName = input.countryName,
            stars = input.stars,
            rating = input.rating,
            salesCount = input.salesCount,
            bookingReviewsCount = input.bookingReviewsCount,
            reviewsCount = input.reviewsCount,
            seaLine = input.seaLine,
            beachType = input.beachType,
            discount = input.discount,
            price = input.price ?: return null,
            childAge = input.childAges,
            adults = input.adults ?: return null,
            services = input.services
        )
    }
}
