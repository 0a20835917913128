/*
 * Use case that clears the cached search results in SearchProcessRepository and returns
 * Right(true) whenever that clear call returns normally.
 */
package kz.dalbera.interactor

import kz.dalbera.core.brander.exception.Failure
import kz.dalbera.core.brander.functional.Either
import kz.dalbera.core.brander.interactor.UseCase
import kz.dalbera.data.repository.SearchProcessRepository

class ClearSearchDataUseCase(private val repository: SearchProcessRepository) : UseCase<Boolean, UseCase.None>() {
    override suspend fun run(params: None): Either<Failure, Boolean> {
        repository.clearSearchResults()
        return Either.Right(true)
    }
}
