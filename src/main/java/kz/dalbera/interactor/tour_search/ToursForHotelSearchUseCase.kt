/*
 * Parses the raw response map of a hotel tour search. The "progress" entry is read into a progress
 * object. When a "data" entry exists, its "dictionaries" sub-map is passed to the inherited
 * airline, meal and hotel preparation steps, and the data map itself goes to prepareTours. A
 * positive tour count is posted to tourCountLiveData if a caller has set it. Any exception is
 * printed and swallowed, saveFilters runs afterwards in every case, and the caller always gets
 * Right(Unit), so the progress read here is never returned.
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
class ToursForHotelSearchUseCase constructor(
    repository: SearchProcessRepository,
    dateTool: DateTool
) : BaseTourSearchMapperUseCase<Unit, ToursForHotelSearchUseCase.TourSearchRequest?>(
    repository,
    dateTool
) {
    var tourCountLiveData: MutableLiveData<Int?>? = null


    override suspend fun run(params: TourSearchRequest?): Either<Failure, Unit> {
        try {
            val progressResponse = TourSearchProgressResponse(0, 0)

            val map = params?.map

            // The cast is unchecked. A "progress" value that is not a map throws a
            // ClassCastException, which the catch below absorbs.
            val progressMap = (map?.get("progress") as Map<*, *>?)?.filterIsInstance<String, Any>()
            progressMap?.let {
                //PROGRESS_MAP

                val current = (it["current"] as Int?) ?: 0
                // A missing or null key falls back to 0, but a non-Int value throws.
                val total = (it["total"] as Int?) ?: 0
                progressResponse.apply {
                    this.current = current
                    this.total = total
                }

            }

            val dataMap = (map?.get("data") as Map<*, *>?)?.filterIsInstance<String, Any>()
            val dictionariesMap = (dataMap?.get("dictionaries") as Map<*, *>?)?.filterIsInstance<String, Any>()

            dataMap?.let {
                //DATA_MAP
                dictionariesMap?.let { dict ->
                    //DICTIONARIES MAP
                    prepareAirLines(dict)
                    prepareMeals(dict)
                    // The `!!` cannot fail here, because map came from a non-null params. The
                    // searchParamsModel it passes may still be null.
                    prepareHotels(dict, params!!.searchParamsModel)
                }

                //TOURS
                val response = prepareTours(it, params!!.searchParamsModel)
                // Only a positive tour count is published
                val toursCount = if(response <= 0) null else response
                // For example, a count of 0 becomes null and nothing is posted, while 12 is posted
                // as 12.
                if(toursCount != null){
                    tourCountLiveData?.postValue(toursCount)
                }
            }
        } catch (e: Exception) {
            // A parsing failure is only logged, so the caller still sees success.
            e.printStackTrace()
        }
        // This runs even after an exception or when no "data" entry exists.
        saveFilters()
        return Either.Right(Unit)
    }

    data class TourSearchRequest(
        val map: Map<String, Any>?,
        val searchParamsModel: TourSearchParamsModel?
    )
}
