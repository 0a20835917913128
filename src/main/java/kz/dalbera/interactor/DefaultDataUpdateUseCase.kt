/*
 * Sends a DefaultModel to the repository's update and wraps the model it returns in Right; this
 * use case itself never builds a Left.
 */
package kz.dalbera.interactor

import kz.dalbera.core.brander.exception.Failure
import kz.dalbera.core.brander.functional.Either
import kz.dalbera.core.brander.interactor.UseCase
import kz.dalbera.data.repository.SearchStartRepository
import kz.dalbera.presentation.model.DefaultModel

class DefaultDataUpdateUseCase(
    private val repository: SearchStartRepository
) : UseCase<DefaultModel, DefaultModel>() {
    override suspend fun run(params: DefaultModel): Either<Failure, DefaultModel> {
        return Either.Right(repository.updateDefaultData(params))
    }
}
