/*
 * Fetches tours for several hotels in one repository call, keeps one tour per hotel and returns
 * the list as a success.
 */
package kz.dalbera.interactor

import kz.dalbera.core.brander.exception.Failure
import kz.dalbera.core.brander.functional.Either
import kz.dalbera.core.brander.interactor.UseCase
import kz.dalbera.data.repository.SearchProcessRepository
import kz.dalbera.presentation.model.enums.SortType
import kz.dalbera.presentation.model.filter.FilterResultModel
import kz.dalbera.presentation.model.tour.TourModel

class GetMultipleHotelsTourUseCase(
    private val repository: SearchProcessRepository
) : UseCase<List<TourModel>, GetMultipleHotelsTourUseCase.MultipleHotelsTourRequest>() {

    /**
     * Only hotelIds must be given; the other fields default to sort CHIP, no filter and tour type
     * -1.
     */
    data class MultipleHotelsTourRequest(
        val sortType: SortType = SortType.CHIP,
        val filter: FilterResultModel? = null,
        val hotelIds: List<String>,
        val tourType: Int = -1,
        val forHotelCategory: Int? = null
    )

    override suspend fun run(params: MultipleHotelsTourRequest): Either<Failure, List<TourModel>> {
        val toursForHotels = repository.getToursForMultipleHotels(params.hotelIds, params.tourType, params.filter, params.sortType)
        /**
         * distinctBy keeps the first tour seen for each hotelId, so the repository's ordering
         * decides which one survives; tours for hotels 5, 5, 7 become one for 5 and one for 7.
         */
        val result = toursForHotels.distinctBy { it.hotelId }
        return Either.Right(result)
    }
}
