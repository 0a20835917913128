/*
 * Fetches departure city choices for hot tours: the Int parameter goes straight to the hot-search
 * repository, and its DepartSelectionModel list or Failure is returned unchanged.
 */
package kz.dalbera.interactor

import kz.dalbera.core.brander.exception.Failure
import kz.dalbera.core.brander.functional.Either
import kz.dalbera.core.brander.interactor.UseCase
import kz.dalbera.data.repository.SearchHotRepository
import kz.dalbera.presentation.model.destination.departs.DepartSelectionModel

class HotCityListUseCase(
        private val repositorySearch: SearchHotRepository
) : UseCase<List<DepartSelectionModel>, Int>() {
    override suspend fun run(params: Int): Either<Failure, List<DepartSelectionModel>> {
        return repositorySearch.getHotCities(params)
    }

}
