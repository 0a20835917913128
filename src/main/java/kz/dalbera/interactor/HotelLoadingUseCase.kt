/*
 * Exposes an observable stream of the hotel list, sorted by the given type and optionally
 * filtered. run wraps the repository's observer Flow in a Right, so callers collect updated lists
 * over time.
 */
package kz.dalbera.interactor

import kotlinx.coroutines.flow.Flow
import kz.dalbera.core.brander.exception.Failure
import kz.dalbera.core.brander.functional.Either
import kz.dalbera.core.brander.interactor.UseCase
import kz.dalbera.data.repository.SearchProcessRepository
import kz.dalbera.presentation.model.enums.SortType
import kz.dalbera.presentation.model.filter.FilterResultModel
import kz.dalbera.presentation.model.tour.TourModel

class HotelLoadingUseCase(private val repository: SearchProcessRepository)
    :UseCase<Flow<List<TourModel>>,HotelLoadingUseCase.HotelLoadingUseCaseRequest>(){
    /**
     * The Either wraps the Flow itself. Later emissions reach the collector, not this Right.
     */
    override suspend fun run(params: HotelLoadingUseCaseRequest): Either<Failure, Flow<List<TourModel>>>
        = Either.Right(repository.getAllHotelListObserver(params.sortType,params.filterModel))

    /**
     * sortType is required here, unlike in the one-shot loader's request, while filterModel may be
     * left null.
     */
    data class HotelLoadingUseCaseRequest(val sortType: SortType,
                                          val filterModel: FilterResultModel? = null)
}
