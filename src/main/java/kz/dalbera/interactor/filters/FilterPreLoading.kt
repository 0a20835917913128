/*
 * Starts loading filters from the API for a country id and a depart id, then returns Right(Unit)
 * once loadFiltersFromApi returns.
 */
package kz.dalbera.interactor.filters

import kz.dalbera.core.brander.exception.Failure
import kz.dalbera.core.brander.functional.Either
import kz.dalbera.core.brander.interactor.UseCase
import kz.dalbera.data.repository.SearchProcessRepository

class FilterPreLoading(private val repository: SearchProcessRepository) :
    UseCase<Unit, FilterPreLoading.FilterPreLoadingRequest>() {
    override suspend fun run(params: FilterPreLoadingRequest): Either<Failure, Unit> {
        repository.loadFiltersFromApi(params.countryId, params.departId)
        // Nothing returned by loadFiltersFromApi is checked, so this step cannot itself produce a
        // Left.
        return Either.Right(Unit)
    }
    data class FilterPreLoadingRequest(val countryId: Int, val departId: Int)
}
