/*
 * Loads the full hotel list from the repository, with an optional sort and filter, and hands it to
 * a callback on the main thread. invoke starts run on an IO coroutine, and run delegates to
 * loadHotel on the Default dispatcher. A second coroutine on Main awaits that result and passes it
 * to onResult.
 */
package kz.dalbera.interactor

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kz.dalbera.core.brander.exception.Failure
import kz.dalbera.core.brander.functional.Either
import kz.dalbera.data.repository.SearchProcessRepository
import kz.dalbera.presentation.model.enums.SortType
import kz.dalbera.presentation.model.filter.FilterResultModel
import kz.dalbera.presentation.model.tour.TourModel

class HotelListLoadingDbUseCase(private val repository: SearchProcessRepository){

    operator fun invoke(params: HotelLoadingRequest,
        onResult: (Either<Failure, List<TourModel>>) -> Unit = {}
    ): Job {
        val deferred = GlobalScope.async(Dispatchers.IO) { run(params) }
        // The returned Job is only this Main coroutine. The loading coroutine is a separate
        // GlobalScope job, so cancelling the returned Job does not stop it.
        return GlobalScope.launch(Dispatchers.Main) { onResult(deferred.await()) }
    }

    private suspend fun run(params: HotelLoadingRequest) =
        loadHotel(params.sortType,params.filter)

    private suspend fun loadHotel(sortType: SortType?=null, filter: FilterResultModel? = null): Either<Failure, List<TourModel>> {
        return  withContext(Dispatchers.Default){
            val list = repository.getAllHotelList(sortType,filter)
            Either.Right(list)
        }
    }

    data class HotelLoadingRequest(val sortType: SortType? = null,
                                   val filter: FilterResultModel? = null)
}
