/*
 * Saves passport changes through one of two repository calls, chosen by whether the request
 * carries an id.
 */
package kz.dalbera.interactor.passport

import kz.dalbera.core.brander.exception.Failure
import kz.dalbera.core.brander.functional.Either
import kz.dalbera.core.brander.interactor.UseCase
import kz.dalbera.data.network.model.passport.PassportRequestModel
import kz.dalbera.data.repository.PassportRepository
import kz.dalbera.presentation.model.passport.PassportModel

class UpdatePassportUseCase(private val repository: PassportRepository) :
    UseCase<PassportModel, PassportRequestModel>() {

    override suspend fun run(params: PassportRequestModel): Either<Failure, PassportModel> {
        return if (params.id != null) {
            // The null check above is what this non-null assertion relies on.
            repository.updatePassport(params.id!!, params)
        } else {
            // Requests without an id are routed to updatePassportLocale.
            repository.updatePassportLocale(params)
        }
    }
}
