/*
 * Passes a passport request to the repository's validation and returns its result unchanged,
 * either a PassportModel or a Failure, with no checks of its own.
 */
package kz.dalbera.interactor.passport

import kz.dalbera.core.brander.exception.Failure
import kz.dalbera.core.brander.functional.Either
import kz.dalbera.core.brander.interactor.UseCase
import kz.dalbera.data.network.model.passport.PassportRequestModel
import kz.dalbera.data.repository.PassportRepository
import kz.dalbera.presentation.model.passport.PassportModel

class ValidatePassportUseCase(private val repository: PassportRepository) :
    UseCase<PassportModel, PassportRequestModel>() {

    override suspend fun run(params: PassportRequestModel): Either<Failure, PassportModel> {

        return repository.validatePassport(params)

    }
}
