/*
 * Loads tour lists from the search-process repository for three views: a map, a single hotel, or
 * the general hotel list. The isMap flag and forHotelId choose which query runs, and sortType and
 * filter are passed through. run always wraps its list in Right and has no Left branch.
 */
package kz.dalbera.interactor

import kz.dalbera.core.brander.exception.Failure
import kz.dalbera.core.brander.functional.Either
import kz.dalbera.core.brander.interactor.UseCase
import kz.dalbera.core.extention.isNotNullOrZero
import kz.dalbera.data.repository.SearchProcessRepository
import kz.dalbera.presentation.model.enums.SortType
import kz.dalbera.presentation.model.filter.FilterResultModel
import kz.dalbera.presentation.model.result_data.TourSearchParamsModel
import kz.dalbera.presentation.model.tour.TourModel

class TourListLoadingFromDBUseCase(private val repository: SearchProcessRepository) : UseCase<List<TourModel>, TourListLoadingFromDBUseCase.TourRequestModel>() {

    override suspend fun run(params: TourRequestModel): Either<Failure, List<TourModel>> {
        var tours: List<TourModel>
        if (params.isMap){
            val loadedToursByMap = repository.getAllHotelList(params.sortType,
                params.filter)
            val toursWithCoordinates = ArrayList<TourModel>()
            // Map mode keeps only tours whose hotel has both coordinates non-null and non-zero, so
            // a hotel at latitude 0 is left out.
            loadedToursByMap.forEach { tour ->
                if (tour.hotelModel != null && (tour.hotelModel?.longitude != null && tour.hotelModel?.latitude != null && tour.hotelModel?.longitude.isNotNullOrZero() && tour.hotelModel?.latitude.isNotNullOrZero())) {
                    toursWithCoordinates.add(tour)
                }
            }
            tours = toursWithCoordinates
        } else if (params.isMap){
            tours = repository.getAllHotelList(params.sortType, params.filter)
        } else {
            // forHotelId switches to that hotel's tours, with tourType defaulting to 0 when
            // absent.
            tours = if (params.forHotelId != null) {
                repository.getAllToursForHotel(params.forHotelId,params.tourType ?: 0, params.filter)
            } else {
                repository.getAllHotelList(params.sortType, params.filter)
            }
        }
        return Either.Right(tours)
    }

    /**
     * Called directly rather than through run, so it executes synchronously on the caller's thread
     * and returns a bare list without Either.
     */
    fun loadToursForHotelByParams(hotelId: String, params: TourSearchParamsModel, filters: TourRequestModel?): List<TourModel>{
        return repository.getToursForHotelByParams(hotelId,params,filters)
    }

    data class TourRequestModel(
        val sortType: SortType? = null,
        val filter: FilterResultModel? = null,
        val forHotelId: String? = null,
        val tourType: Int? = null,
        val forHotelCategory: Int? = null,
        val isMap: Boolean = false
    )
}
