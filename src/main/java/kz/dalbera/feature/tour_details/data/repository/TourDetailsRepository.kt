/*
 * Fetches one hotel room's data as a cold flow that emits Loading first, then either Success with
 * the response mapped to a model or Error carrying the thrown exception. The mapper comes from
 * Koin lazily, so it is resolved only when the first successful response needs mapping.
 */
package kz.dalbera.feature.tour_details.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withTimeout
import kz.dalbera.core.Resource
import kz.dalbera.core.mapper.IMapper
import kz.dalbera.feature.tour_details.data.TourDetailsApi
import kz.dalbera.feature.tour_details.data.remote.dto.TourDetailsSingleHotelRoomDataResponseDto
import kz.dalbera.feature.tour_details.data.remote.model.TourDetailsSingleHotelRoomDataResponseModel
import kz.dalbera.feature.tour_details.domain.ITourDetailsRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.qualifier.named
import org.koin.mp.KoinPlatformTools

class TourDetailsRepository(
    private val tourDetailsApi: TourDetailsApi
) : ITourDetailsRepository, KoinComponent {

    // The mapper is registered under a qualifier made of the source and target class names.
    private val tourDetailsSingleHotelRoomDataResponseDtoToModelMapper: IMapper<TourDetailsSingleHotelRoomDataResponseDto, TourDetailsSingleHotelRoomDataResponseModel> by lazy(KoinPlatformTools.defaultLazyMode()) {
        // The two qualified names are joined with no separator, so the registration must build its
        // qualifier the same way.
        val qualifier = named(
            TourDetailsSingleHotelRoomDataResponseDto::class.qualifiedName +
                TourDetailsSingleHotelRoomDataResponseModel::class.qualifiedName
        )
        val component: KoinComponent = this
        // Looks the mapper up in the component's own scope when it has one, and otherwise in the
        // global Koin container.
        if (component is KoinScopeComponent) {
            component.scope.get(IMapper::class, qualifier, null)
        } else {
            component.getKoin().get(IMapper::class, qualifier, null)
        }
    }

    override fun getSingleRoomData(roomId: Int): Flow<Resource<TourDetailsSingleHotelRoomDataResponseModel>> {
        return flow {
            // Loading goes out before the request, so collectors see it even when the call fails
            // at once.
            emit(value = Resource.Loading())

            runCatching {
                // A call that runs past 10 seconds throws a timeout exception, which runCatching
                // routes to the Error branch.
                withTimeout(timeMillis = 10_000) {
                    tourDetailsApi.getSingleRoomData(roomId = roomId)
                }
            }.onFailure { exception ->
                emit(value = Resource.Error(message = exception.message, data = null, exception = exception as Exception))
            }.onSuccess { responseDto ->
                emit(value = Resource.Success(data = tourDetailsSingleHotelRoomDataResponseDtoToModelMapper.map(input = responseDto)))
            }
        }
    }
}
