/*
 * Retrofit endpoints for the hot tours listing: a POST that sends a request body and returns
 * offers, a GET for the filter options, and a paged GET for a hotel's photos.
 */
package kz.dalbera.hot_tours_listing_v2.data.remote

import kz.dalbera.data.remote.mobile.hot_offers.dto.request.HotOffersRequestDto
import kz.dalbera.data.remote.mobile.hot_offers.dto.response.HotOffersResponseDto
import kz.dalbera.data.remote.mobile.hot_offers.filters.dto.response.HotOffersFiltersResponseDto
import kz.dalbera.data.remote.mobile.hotel.photos.dto.response.HotelPhotosResponseDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface HotToursListingV2MobileApi {

    /**
     * The path has no leading slash, so Retrofit resolves it against the base URL's own path.
     */
    @POST("hot-offers")
    suspend fun getHotOffers(@Body requestData: HotOffersRequestDto): HotOffersResponseDto

    @GET("hot-offers/filters")
    suspend fun getHotOffersFilters(): HotOffersFiltersResponseDto

    /**
     * Retrofit drops a query parameter whose value is null, so offset and limit are sent only when
     * given.
     */
    @GET("hotel/photos/{id}")
    suspend fun getHotelPhotosUrl(
        @Path("id") hotelId: Long,
        @Query("offset") offset: Int? = null,
        @Query("limit") limit: Int? = null
    ): HotelPhotosResponseDto
}
