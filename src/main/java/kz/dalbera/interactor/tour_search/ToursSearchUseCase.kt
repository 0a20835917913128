/*
 * Parses the raw response map of a general tour search and returns its progress. The "current" and
 * "total" values default to 0 when absent. When a "data" entry exists, hotels are prepared from
 * its "dictionaries" sub-map, tours are prepared from the data map, the count is posted and
 * saveFilters is called. Unlike the hotel variant, this code catches no exceptions, so a bad cast
 * propagates to the caller, and saveFilters runs only when data is present.
 */
package kz.dalbera.interactor.tour_search

import androidx.lifecycle.MutableLiveData
import kz.dalbera.common.util.DateTool
import kz.dalbera.core.brander.exception.Failure
import kz.dalbera.core.brander.functional.Either
import kz.dalbera.core.extention.filterIsInstance
import kz.dalbera.data.network.model.search.default_search.TourSearchProgressResponse
import kz.dalbera.data.repository.SearchProcessRepository
import kz.dalbera.presentation.model.result_data.TourSearchParamsModel

@Suppress("UNCHECKED_CAST")
class ToursSearchUseCase constructor(
    repository: SearchProcessRepository,
    dateTool: DateTool
) : BaseTourSearchMapperUseCase<TourSearchProgressResponse, ToursSearchUseCase.TourSearchRequest?>(
    repository,
    dateTool
) {
    private var tourCountLiveData: MutableLiveData<Int?>? = null

    override suspend fun run(params: TourSearchRequest?): Either<Failure, TourSearchProgressResponse> {
        val map = params?.map
        val progressMap = map?.get("progress")

        // A null params or a missing "progress" entry leaves the result at (0, 0).
        val progressResponse = TourSearchProgressResponse(0, 0).apply {
            (progressMap as Map<*, *>?)?.filterIsInstance<String, Any>()?.let {
                //PROGRESS_MAP

                val current = (it["current"] as Int?) ?: 0
                val total = (it["total"] as Int?) ?: 0

                this.current = current
                this.total = total

            }
        }

        (map?.get("data") as Map<*, *>?)?.filterIsInstance<String, Any>()?.let {
            //DATA_MAP

            val dictionariesMap = (it["dictionaries"] as Map<*, *>?)?.filterIsInstance<String, Any>()

            dictionariesMap?.let { dict ->
                //DICTIONARIES MAP
                //MAP HOTELS
                prepareHotels(dict, params!!.searchParamsModel)
            }

            //TOURS
            val tourCount = prepareTours(it, params!!.searchParamsModel)
            // The count is posted without filtering, so zero is posted too.
            tourCountLiveData?.postValue(tourCount)

            saveFilters()
        }
        // The progress is returned whether or not "data" was present.
        return Either.Right(progressResponse)
    }

    data class TourSearchRequest(
        val map: Map<String, Any>?,
        val searchParamsModel: TourSearchParamsModel?
    )
}
