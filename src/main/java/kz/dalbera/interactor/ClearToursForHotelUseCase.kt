/*
 * Use case that removes the stored tours of one hotel from SearchProcessRepository and returns
 * Right(Unit) once the removal call returns.
 */
package kz.dalbera.interactor

import kz.dalbera.core.brander.exception.Failure
import kz.dalbera.core.brander.functional.Either
import kz.dalbera.core.brander.interactor.UseCase
import kz.dalbera.data.repository.SearchProcessRepository

class ClearToursForHotelUseCase(private val repository: SearchProcessRepository) : UseCase<Unit, ClearToursForHotelUseCase.ClearToursForHotelRequest>() {

    data class ClearToursForHotelRequest(val hotelId: Int, val tourType: Int? = null)

    override suspend fun run(params: ClearToursForHotelRequest): Either<Failure, Unit> {
        /**
         * A null tourType is passed as 0, so ClearToursForHotelRequest(12) removes hotel 12's
         * tours of type 0.
         */
        repository.removeToursByHotelId(params.hotelId, params.tourType ?: 0)
        return Either.Right(Unit)
    }
}
