/*
 * Holds one hotel's stored tour data and turns it into the presentation-level HotelModel through
 * Convertable, copying most fields straight across and adding a combined review count.
 */
package kz.dalbera.data.storage.database.entity.tours

import kz.dalbera.core.brander.repository.Convertable
import kz.dalbera.presentation.model.hotel.HotelModel
import kz.dalbera.presentation.model.hotel.HotelRecommendationModel

/**
 * Only hotelId is required; every other field defaults to null, false or an empty list, so an
 * entity can be built from the id alone.
 */
data class HotelDataEntity(
    val hotelId: String,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val category: Int? = null,
    val name: String? = null,
    val photo: String? = null,
    val photosCount : Int? = null,
    val videoCount : Int? = null,
    val rating: Double? = null,
    val regionId : Int? = null,
    val alias: String? = null,
    val tempRegionId : Int? = null,
    val bookingReviewsCount: Int? = null,
    val weightedRating : Double? = null,
    val isRecommended : Boolean = false,
    val recommendations : List<HotelRecommendationModel>? = listOf(),
    val reviewsCount: Int? = null,
    val hotelClass: String? = null,
    val starsNumber: Int? = null,
    val salesCount: Int? = null,
    val beachType: String? = null,
    val seaLine: Int? = null,
    val services : List<String> = listOf(),
    val childServices : List<String> = listOf()
): Convertable<HotelModel> {
    /**
     * The arguments before beachType are positional, so their order must follow HotelModel's
     * constructor rather than this class's field order. In the total, a null count counts as zero:
     * 12 booking reviews and null own reviews give 12.
     */
    override fun convert(): HotelModel {
        return HotelModel(
            hotelId,
            latitude,
            longitude,
            category,
            name,
            photo,
            photosCount,
            videoCount,
            rating,
            regionId,
            alias,
            weightedRating,
            isRecommended,
            recommendations,
            reviewsCount,
            salesCount,
            hotelClass,
            starsNumber,
            bookingReviewsCount,
            // total of booking reviews and own reviews
            (bookingReviewsCount?: 0) + (reviewsCount ?: 0),
            tempRegionId,
            beachType = beachType,
            seaLine = seaLine,
            services = services
        )
    }
}
