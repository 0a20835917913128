/*
 * Saves all search data through the search start repository, taking no parameters and returning
 * the repository's result as is after writing one log line.
 */
package kz.dalbera.interactor

import kz.dalbera.core.brander.exception.Failure
import kz.dalbera.core.brander.functional.Either
import kz.dalbera.core.brander.interactor.UseCase
import kz.dalbera.core.logUnlimited
import kz.dalbera.data.repository.SearchStartRepository

class SearchDataUseCase(
    private val repository: SearchStartRepository
) : UseCase<Unit, UseCase.None>() {
    override suspend fun run(params: None): Either<Failure, Unit> {
        logUnlimited("---SearchDataUseCase->run->saveAllSearchData()")
        return repository.saveAllSearchData()
    }
}
