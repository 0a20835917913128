/*
 * Loads the selectable destination countries from the local database for a country and departure
 * city pair, and wraps the list in Right.
 */
package kz.dalbera.interactor

import kz.dalbera.core.brander.exception.Failure
import kz.dalbera.core.brander.functional.Either
import kz.dalbera.core.brander.interactor.UseCase
import kz.dalbera.data.repository.SearchStartRepository
import kz.dalbera.presentation.model.destination.country.CountrySelectionModel

class DestinationCountryUseCase(
    private val repository: SearchStartRepository
) : UseCase<List<CountrySelectionModel>, DestinationCountryUseCase.DestinationRequest>() {

    override suspend fun run(params: DestinationRequest): Either<Failure, List<CountrySelectionModel>> {
        return Either.Right(
            repository.getCountryListFromDB(
                params.countryID, params.departID
            )
        )
    }

    /**
     * The repository gets countryID first, then departID, in the same order as these fields.
     */
    data class DestinationRequest(val countryID: Int, val departID: Int)
}
