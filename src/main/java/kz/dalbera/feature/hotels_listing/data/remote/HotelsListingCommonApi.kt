/*
 * Declares the GET "shorts" endpoint, queried by departure city and country IDs; returning
 * Response lets callers check the HTTP status themselves.
 */
package kz.dalbera.feature.hotels_listing.data.remote

import kz.dalbera.data.remote.common.shorts.dto.response.ShortsResponseDto

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface HotelsListingCommonApi {

    @GET("shorts")
    suspend fun getShorts(
        @Query("departureCityId") departCityId: Int,
        @Query("country") destinationCountryId: Int
    ): Response<ShortsResponseDto>
}
