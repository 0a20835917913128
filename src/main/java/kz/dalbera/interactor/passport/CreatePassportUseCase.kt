/*
 * Creates a passport through the repository, either on the server with createPassport or locally
 * with createLocalPassport, and returns the repository's Either unchanged.
 */
package kz.dalbera.interactor.passport

import kz.dalbera.core.brander.exception.Failure
import kz.dalbera.core.brander.functional.Either
import kz.dalbera.core.brander.interactor.UseCase
import kz.dalbera.data.network.model.passport.PassportRequestModel
import kz.dalbera.data.repository.PassportRepository
import kz.dalbera.presentation.model.passport.PassportModel

class CreatePassportUseCase(private val repository: PassportRepository) : UseCase<PassportModel, CreatePassportUseCase.CreatePassportRequest>() {
    override suspend fun run(
        params: CreatePassportRequest
    ): Either<Failure, PassportModel> {
        return if (!params.isLocal) {
            repository.createPassport(params.passportRequestModel)
        } else repository.createLocalPassport(params.passportRequestModel)
    }

    /**
     * isLocal defaults to true, so a request built from the model alone goes to
     * createLocalPassport; a server call needs isLocal = false.
     */
    data class CreatePassportRequest(
        val passportRequestModel: PassportRequestModel,
        val isLocal: Boolean = true
    )
}
