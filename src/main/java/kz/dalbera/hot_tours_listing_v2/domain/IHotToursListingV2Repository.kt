/*
 * Domain contract that returns each result as a Flow of Resource over mapped models instead of raw
 * DTOs, while the offers call still takes the request DTO.
 */
package kz.dalbera.hot_tours_listing_v2.domain

import kotlinx.coroutines.flow.Flow
import kz.dalbera.core.Resource
import kz.dalbera.data.remote.mobile.hot_offers.dto.request.HotOffersRequestDto
import kz.dalbera.data.remote.mobile.hot_offers.filters.model.response.HotOffersFiltersResponseModel
import kz.dalbera.data.remote.mobile.hot_offers.model.response.HotOffersResponseModel
import kz.dalbera.data.remote.mobile.hotel.photos.model.response.HotelPhotosResponseModel

interface IHotToursListingV2Repository {
    suspend fun getHotOffers(requestData: HotOffersRequestDto): Flow<Resource<HotOffersResponseModel>>
    suspend fun getHotOffersFilters(): Flow<Resource<HotOffersFiltersResponseModel>>
    /**
     * Unlike the other two calls this one is not suspend; overriding implementations inherit these
     * null defaults and may not declare their own.
     */
    fun getHotelPhotosUrl(
        hotelId: Long,
        offset: Int? = null,
        limit: Int? = null
    ): Flow<Resource<HotelPhotosResponseModel>>
}
