/*
 * Fetches help offices for an integer parameter from the help repository and returns the result as
 * a success.
 */
package kz.dalbera.interactor

import kz.dalbera.core.brander.exception.Failure
import kz.dalbera.core.brander.functional.Either
import kz.dalbera.core.brander.interactor.UseCase
import kz.dalbera.data.repository.HelpRepository
import kz.dalbera.data.storage.database.entity.help.HelpDataModel

class GetHelpOfficesUseCase(
    private val repository: HelpRepository
) : UseCase<HelpDataModel, Int>() {

    override suspend fun run(params: Int): Either<Failure, HelpDataModel> {
        // Always Right; this use case adds no failure path of its own.
        return Either.Right(repository.getOffices(params))
    }
}
