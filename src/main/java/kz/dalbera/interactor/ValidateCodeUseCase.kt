/*
 * Passes a phone code request straight to the profile repository and returns its validation result
 * unchanged, including failures, through the shared UseCase runner.
 */
package kz.dalbera.interactor

import kz.dalbera.core.brander.exception.Failure
import kz.dalbera.core.brander.functional.Either
import kz.dalbera.core.brander.interactor.UseCase
import kz.dalbera.data.network.model.authorization.PhoneCodeRequest
import kz.dalbera.data.network.model.authorization.ValidationSuccessModel
import kz.dalbera.data.repository.ProfileRepository

class ValidateCodeUseCase(private val repository: ProfileRepository) : UseCase<ValidationSuccessModel, PhoneCodeRequest>() {
    override suspend fun run(params: PhoneCodeRequest): Either<Failure, ValidationSuccessModel> {
        return repository.validateCode(params)
    }
}
