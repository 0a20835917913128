/*
 * Turns a hotel details response parsed by Gson into the HotelDetailsInfoModel the presentation
 * layer uses. The class implements Convertable, so convert() builds the whole model in one pass.
 * Photo and review entries convert themselves, each recommendation is wrapped in a
 * HotelRecommendationModel, and the services list is split in two by
 * TourSetupAdditionalParamsBinder.
 */
package kz.dalbera.data.network.model.search.hotel

import com.google.gson.annotations.SerializedName
import kz.dalbera.core.brander.repository.Convertable
import kz.dalbera.data.network.model.all_data.CoordinatesDataModel
import kz.dalbera.data.network.model.all_data.ParamsDataModel
import kz.dalbera.data.network.model.all_data.PhotoDataResponse
import kz.dalbera.data.network.model.disrections.CountryRemoteModel
import kz.dalbera.data.tools.TourSetupAdditionalParamsBinder
import kz.dalbera.presentation.model.destination.country.CountryModel
import kz.dalbera.presentation.model.hotel.HotelDetailsInfoModel
import kz.dalbera.presentation.model.hotel.HotelRecommendationModel
import kz.dalbera.presentation.model.regions.RegionModel

/**
 * The JSON key class cannot be a Kotlin property name, so SerializedName binds it to hotelClass.
 * name is the only var property, so it alone can be reassigned after parsing.
 */
data class HotelDetailsInfoResponse(
    val id: Int,
    @SerializedName(value = "class") val hotelClass: String,
    var name: String,
    val description: String,
    val address: String?,
    val region: RegionModel,
    val country: CountryRemoteModel,
    val photo: String,
    val rating: Double,
    val coordinates: CoordinatesDataModel?,
    val category: Int,
    val isRecommended: Boolean = false,
    val popularity: Double,
    val alias: String?,
    val salesCount: Int,
    val reviewsCount: Int,
    val weightedRating: Double?,
    val bookingReviewsCount: Int?,
    val photos: List<PhotoDataResponse>?,
    val photosCount: Int,
    val videoCount: Int,
    val reviews: List<HotelReviewDataResponse>?,
    val recommendations: List<HotelRecommendationsResponse>?,
    val params: List<ParamsDataModel>?,
    val beachType: String? = null,
    val seaLine: Int? = null,
    val services: List<String> = listOf()
) : Convertable<HotelDetailsInfoModel> {
    /**
     * Scalar fields are copied across unchanged. Nullable lists go through ?.map, so a null
     * photos, reviews or recommendations list stays null in the model and never becomes empty.
     * params is passed through as is, and a null alias becomes an empty string.
     */
    override fun convert(): HotelDetailsInfoModel {

        // The pair's first list goes to childServices and its second to services. Missing
        // services default to an empty list.
        val allServices = TourSetupAdditionalParamsBinder.divideServicesByTypes(services)

        // sumReviews counts a null bookingReviewsCount as 0: null and 12 give 12, while 5 and
        // 12 give 17.
        return HotelDetailsInfoModel(
            id = id,
            hotelClass = hotelClass,
            name = name,
            description = description,
            address = address,
            region = region,
            country = CountryModel.convertFromRemote(country).apply {
                // apply sets regionList on the freshly converted country before it goes into the
                // model. That country then lists only this hotel's region, as a single-element
                // list.
                regionList = listOf(region)
            },
            photo = photo,
            rating = rating,
            coordinates = coordinates,
            category = category,
            alias = alias ?: "",
            popularity = popularity,
            salesCount = salesCount,
            reviewsCount = reviewsCount,
            weightedRating = weightedRating,
            bookingReviewsCount = bookingReviewsCount,
            isRecommended = isRecommended,
            photos = photos?.map { it.convert() },
            photosCount = photosCount,
            videoCount = videoCount,
            reviews = reviews?.map { it.convert() },
            params = params,
            recommendations = recommendations?.map { r -> HotelRecommendationModel(r) },
            sumReviews = (bookingReviewsCount ?: 0) + reviewsCount,
            services = allServices.second,
            childServices = allServices.first,
            beachType = beachType,
            seaLine = seaLine
        )
    }
}
