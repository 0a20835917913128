/*
 * Contract for loading one hotel room's details by id as a Flow of Resource-wrapped models.
 */
package kz.dalbera.feature.tour_details.domain

import kotlinx.coroutines.flow.Flow

import kz.dalbera.core.Resource
import kz.dalbera.feature.tour_details.data.remote.model.TourDetailsSingleHotelRoomDataResponseModel

interface ITourDetailsRepository {

    fun getSingleRoomData(
        roomId: Int,
    ): Flow<Resource<TourDetailsSingleHotelRoomDataResponseModel>>
}
