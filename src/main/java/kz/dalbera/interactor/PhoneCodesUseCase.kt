/*
 * Returns the profile repository's list of phone codes. It takes no input (UseCase.None) and
 * passes the repository's Either through unchanged, so a Failure also reaches the caller.
 */
package kz.dalbera.interactor

import kz.dalbera.core.brander.exception.Failure
import kz.dalbera.core.brander.functional.Either
import kz.dalbera.core.brander.interactor.UseCase
import kz.dalbera.data.repository.ProfileRepository
import kz.dalbera.data.unknown.PhoneCodeModel

class PhoneCodesUseCase(private val repository: ProfileRepository):UseCase<List<PhoneCodeModel>, UseCase.None>() {
    override suspend fun run(params: None): Either<Failure, List<PhoneCodeModel>> {
       return repository.getPhoneCodes()
    }

}
