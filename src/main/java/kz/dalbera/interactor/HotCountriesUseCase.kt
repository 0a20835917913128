/*
 * Fetches hot-tour countries for a chosen departure city. Only the city's id is taken from the
 * DepartCityModel; the request is built with that id, onlyActual set to true and the currency
 * stored in preferences, and the repository's result is returned unchanged.
 */
package kz.dalbera.interactor

import kz.dalbera.core.brander.exception.Failure
import kz.dalbera.core.brander.functional.Either
import kz.dalbera.core.brander.interactor.UseCase
import kz.dalbera.data.network.model.search.hot.HotCountrySearchParams
import kz.dalbera.data.network.model.search.hot.HotTourCountryModel
import kz.dalbera.data.repository.SearchHotRepository
import kz.dalbera.data.storage.local.HtKzAppPreferences
import kz.dalbera.presentation.model.destination.departs.DepartCityModel

class HotCountriesUseCase(
        private val repositorySearch: SearchHotRepository,
        private val htKzAppPreferences: HtKzAppPreferences
) : UseCase<List<HotTourCountryModel>, DepartCityModel>() {
    override suspend fun run(params: DepartCityModel): Either<Failure, List<HotTourCountryModel>> {
        return repositorySearch.getHotCountries(
                HotCountrySearchParams(
                        departCityId = params.id,
                        onlyActual = true,
                        currency = htKzAppPreferences.getCurrency(),
                )
        )
    }
}
