/*
 * Holds one hotel record from a search response and turns it into a HotelDataEntity for local
 * storage. convert() passes most fields by position, so their order must match the entity
 * constructor's parameters, and it passes the rest by name.
 */
package kz.dalbera.data.network.model.search.default_search

import kz.dalbera.core.brander.repository.Convertable
import kz.dalbera.data.storage.database.entity.tours.HotelDataEntity

data class HotelDataResponse(
    val hotelId: String,
    val latitude: Double?,
    val longitude: Double?,
    val category: Int,
	val name: String?,
	val photo: String?,
	val photosCount: Int?,
	val videoCount: Int?,
	val rating: Double?,
	val regionId: Int?,
	val tempRegionId: Int?,
	val weightedRating: Double?,
	val reviewsCount: Int?,
	val isRecommended: Boolean,
	val bookingReviewsCount: Int?,
	val salesCount: Int?,
	val hotelClass: String?,
	val starsNumber: Int?,
	val beachType: String? = null,
	val seaLine: Int? = null,
	val services: List<String>? = null,
	val childServices: List<String>? = null
) : Convertable<HotelDataEntity> {
	override fun convert(): HotelDataEntity {
		// The null in the eleventh positional slot fills an entity parameter that has no field
		// here. bookingReviewsCount comes before weightedRating, which is not the order they are
		// declared in. Null services and childServices become empty lists.
		return HotelDataEntity(
            hotelId, latitude, longitude, category, name, photo, photosCount, videoCount, rating, regionId,
            null, tempRegionId, bookingReviewsCount, weightedRating, isRecommended,
			reviewsCount = reviewsCount, salesCount = salesCount, hotelClass = hotelClass, starsNumber = starsNumber,
			beachType = beachType, seaLine = seaLine, services = services.orEmpty(),
			childServices = childServices.orEmpty(),
		)
    }

}
