/*
 * Reads the default destination country from the local database for a departure city and a
 * country, optionally narrowed by region ids, and wraps it in Right.
 */
package kz.dalbera.interactor

import kz.dalbera.core.brander.exception.Failure
import kz.dalbera.core.brander.functional.Either
import kz.dalbera.core.brander.interactor.UseCase
import kz.dalbera.data.repository.SearchStartRepository
import kz.dalbera.presentation.model.destination.country.CountryModel

class DefaultCountryUseCase(
    private val repository: SearchStartRepository
) : UseCase<CountryModel, DefaultCountryUseCase.DefaultCountryRequest>() {

    /**
     * The repository's nullable result is asserted non-null, so a missing match throws instead of
     * returning Left.
     */
    override suspend fun run(params: DefaultCountryRequest): Either<Failure, CountryModel> {
        return Either.Right(
            repository.getDefaultCountryFromDB(
                departId = params.departId,
                countryId = params.countryId,
                regionIds = params.regionIds
            )!!
        )
    }

    /**
     * regionIds defaults to null when no regions are chosen.
     */
    data class DefaultCountryRequest(
        var departId: Int,
        var countryId: Int,
        var regionIds: List<Int>? = null
    )
}
