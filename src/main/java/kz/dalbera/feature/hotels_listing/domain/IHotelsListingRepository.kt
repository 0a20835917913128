/*
 * Declares what the hotel listing feature asks of its data layer: recommended hotels for a request
 * object, and shorts for a city and country pair, each returned as a Flow of Resource values.
 */
package kz.dalbera.feature.hotels_listing.domain

import kotlinx.coroutines.flow.Flow
import kz.dalbera.core.Resource
import kz.dalbera.data.remote.common.shorts.model.response.ShortsResponseModel
import kz.dalbera.data.remote.mobile.hotel.recommended.dto.request.RecommendedHotelsRequestDto
import kz.dalbera.data.remote.mobile.hotel.recommended.model.response.RecommendedHotelsResponseModel

interface IHotelsListingRepository {
    fun getRecommendedHotels(requestData: RecommendedHotelsRequestDto): Flow<Resource<RecommendedHotelsResponseModel>>

    /**
     * Both ids are non-null Int values, so a caller needs a departure city and a destination
     * country before calling.
     */
    fun getShorts(
        departCityId: Int,
        destinationCountryId: Int,
    ): Flow<Resource<ShortsResponseModel>>
}
