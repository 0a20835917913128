/*
 * Looks up a nationality name by an integer id and always wraps it in Right, so this use case
 * returns no Left of its own. The id itself serves as the parameter, and no request class is
 * involved.
 */
package kz.dalbera.interactor.passport

import kz.dalbera.core.brander.exception.Failure
import kz.dalbera.core.brander.functional.Either
import kz.dalbera.core.brander.interactor.UseCase
import kz.dalbera.data.repository.PassportRepository

class GetPassportNationalityByIdUseCase(private val repository: PassportRepository) :
    UseCase<String, Int>() {

    override suspend fun run(params: Int): Either<Failure, String> {
        return Either.Right(
            repository.getNationalityNameById(params)
        )
    }
}
