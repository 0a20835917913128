/*
 * Deletes a passport. When the request has a server id, the server delete runs first, and the
 * local copy, found by number, is removed only after the response reports success. Without an id,
 * only the local copy is removed.
 */
package kz.dalbera.interactor.passport

import kz.dalbera.core.brander.exception.Failure
import kz.dalbera.core.brander.functional.Either
import kz.dalbera.core.brander.functional.flatMap
import kz.dalbera.core.brander.interactor.UseCase
import kz.dalbera.data.network.model.all_data.SuccessOrErrorResponse
import kz.dalbera.data.repository.PassportRepository

class DeletePassportUseCase(private val repository: PassportRepository) : UseCase<SuccessOrErrorResponse, DeletePassportUseCase.DeletePassportRequest>() {
    override suspend fun run(
        params: DeletePassportRequest
    ): Either<Failure, SuccessOrErrorResponse> {
        return if (params.id != null) return repository.deletePassport(params.id).flatMap {
            if (it.success) {
                repository.deletePassportLocale(params.number)
            } else {
                // An unsuccessful response becomes a server failure with code 500 and the
                // response's error text, and the local record stays.
                Either.Left(Failure.ServerErrorWithDescription(500, it.error))
            }
        } else repository.deletePassportLocale(params.number)
    }

    data class DeletePassportRequest(
        val id: Int? = null,
        val number : String
    )
}
