/*
 * Exposes the search-process repository's observable list of tours for one hotel as a use case.
 * The run method builds no data itself; it hands the hotel id, tour type and optional filter to
 * the repository and wraps the returned Flow.
 */
package kz.dalbera.interactor

import kotlinx.coroutines.flow.Flow
import kz.dalbera.core.brander.exception.Failure
import kz.dalbera.core.brander.functional.Either
import kz.dalbera.core.brander.interactor.UseCase
import kz.dalbera.data.repository.SearchProcessRepository
import kz.dalbera.presentation.model.filter.FilterResultModel
import kz.dalbera.presentation.model.tour.TourModel

class GetTourForHotelFlowUseCase(
        private val searchProcessRepository: SearchProcessRepository
) : UseCase<Flow<List<TourModel>>, GetTourForHotelFlowUseCase.GetTourForHotelRequest>() {

    override suspend fun run(params: GetTourForHotelRequest): Either<Failure, Flow<List<TourModel>>> {
        // Always returns Right: this method never produces a Failure itself, and the tours arrive
        // only when the caller collects the Flow.
        return Either.Right(
                searchProcessRepository.getAllToursForHotelObservable(
                        params.hotelId,
                        params.tourType ?: 0,
                        params.filterResultModel
                )
        )
    }


    data class GetTourForHotelRequest(
            val hotelId: Int,
            val tourType: Int? = null,
            val filterResultModel: FilterResultModel? = null,
    )
}
