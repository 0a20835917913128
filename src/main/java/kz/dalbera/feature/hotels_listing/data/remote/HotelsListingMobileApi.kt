/*
 * Declares the POST "hotel/recommended" endpoint with a request DTO as body; the body type is
 * returned directly, so Retrofit throws on non-2xx responses.
 */
package kz.dalbera.feature.hotels_listing.data.remote

import kz.dalbera.data.remote.mobile.hotel.recommended.dto.request.RecommendedHotelsRequestDto
import kz.dalbera.data.remote.mobile.hotel.recommended.dto.response.RecommendedHotelsResponseDto

import retrofit2.http.Body
import retrofit2.http.POST

interface HotelsListingMobileApi {

    @POST("hotel/recommended")
    suspend fun getRecommendedHotels(
        @Body requestData: RecommendedHotelsRequestDto
    ): RecommendedHotelsResponseDto
}
