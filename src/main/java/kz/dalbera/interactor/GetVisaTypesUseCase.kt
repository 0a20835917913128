/*
 * Fetches the visa type list from the hot-search repository; it takes UseCase.None since no input
 * is needed, and returns the Either result unchanged.
 */
package kz.dalbera.interactor

import kz.dalbera.core.brander.exception.Failure
import kz.dalbera.core.brander.functional.Either
import kz.dalbera.core.brander.interactor.UseCase
import kz.dalbera.data.repository.SearchHotRepository
import kz.dalbera.presentation.model.VisaTypeModel

class GetVisaTypesUseCase(
        private val repositorySearch: SearchHotRepository
) : UseCase<List<VisaTypeModel>, UseCase.None>() {
    override suspend fun run(params: None): Either<Failure, List<VisaTypeModel>> {
        return repositorySearch.getVisasList()
    }
}
