/*
 * Narrows a tour search to one point picked on a price diagram. It copies the wrapped tours, keeps
 * those whose start date and nights equal the chosen point, and rewrites the search params so both
 * date bounds and both night bounds equal that point. It always returns Right.
 */
package kz.dalbera.interactor.tour_price_diagram

import kz.dalbera.core.brander.exception.Failure
import kz.dalbera.core.brander.functional.Either
import kz.dalbera.core.brander.interactor.UseCase
import kz.dalbera.presentation.model.price_diagram.TourPriceDiagramWrapper
import kz.dalbera.presentation.model.result_data.TourSearchParamsModel
import kz.dalbera.presentation.model.tour.TourModel

class TourPriceResultUseCase :
    UseCase<Pair<TourSearchParamsModel, List<TourModel>>, TourPriceResultUseCase.TourResultPriceRequest>() {

    override suspend fun run(params: TourResultPriceRequest):
            Either<Failure, Pair<TourSearchParamsModel, List<TourModel>>> {

        //filter source tours
        val listFilteredCollection = params.tempCollection.mapNotNull { it.tourModel?.copy() }
            .filter {
                // Dates are compared as strings, so a match needs the exact same text format.
                it.dateFromString == params.date && it.nights == params.nights
            }.toMutableList()

        //change params for show selected price value
        val changedParams = params.mainParams.copy(
            dateFrom = params.date,
            dateTo = params.date,
            nightsFrom = params.nights,
            nightsTo = params.nights
        )

        // distinctBy keeps the first tour for each id, so ids 5, 5, 7 give two tours, 5 and 7.
        return Either.Right(
            changedParams to (listFilteredCollection.distinctBy { it.id })
        )
    }

    /**
     * tempCollection entries with a null tourModel are skipped before filtering.
     */
    data class TourResultPriceRequest(
        val mainParams: TourSearchParamsModel,
        val tempCollection: List<TourPriceDiagramWrapper>,
        val date: String,
        val nights: Int
    )

}
