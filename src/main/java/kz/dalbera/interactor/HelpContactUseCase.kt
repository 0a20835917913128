/*
 * Fetches the help cities, as HelpModel items, from the help repository with no input, returning
 * the repository's list or Failure unchanged.
 */
package kz.dalbera.interactor

import kz.dalbera.core.brander.exception.Failure
import kz.dalbera.core.brander.functional.Either
import kz.dalbera.core.brander.interactor.UseCase
import kz.dalbera.data.network.model.help.HelpModel
import kz.dalbera.data.repository.HelpRepository

class HelpContactUseCase(
        private val repository: HelpRepository
) : UseCase<List<HelpModel>, UseCase.None>() {

    override suspend fun run(params: None): Either<Failure, List<HelpModel>> {
        return repository.getHelpCities()
    }

}
