/*
 * Declares a suspending Retrofit call that loads details of a single hotel room.
 */
package kz.dalbera.feature.tour_details.data

import kz.dalbera.feature.tour_details.data.remote.dto.TourDetailsSingleHotelRoomDataResponseDto
import retrofit2.http.GET
import retrofit2.http.Path

interface TourDetailsApi {
    /**
     * roomId fills the {id} path segment.
     */
    @GET("hotels/room/{id}")
    suspend fun getSingleRoomData(
        @Path("id") roomId: Int
    ): TourDetailsSingleHotelRoomDataResponseDto
}
