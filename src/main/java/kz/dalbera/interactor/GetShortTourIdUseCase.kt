/*
 * Wraps a single repository call as a use case: the tour short-id request is passed unchanged to
 * the search-process repository, and its Either result, Failure or response, is returned as is.
 */
package kz.dalbera.interactor

import kz.dalbera.core.brander.exception.Failure
import kz.dalbera.core.brander.functional.Either
import kz.dalbera.core.brander.interactor.UseCase
import kz.dalbera.data.network.model.order.short_id.TourShortIdRequest
import kz.dalbera.data.network.model.order.short_id.TourShortIdResponse
import kz.dalbera.data.repository.SearchProcessRepository

class GetShortTourIdUseCase(
    private val repository: SearchProcessRepository
) : UseCase<TourShortIdResponse, TourShortIdRequest>() {
    override suspend fun run(params: TourShortIdRequest): Either<Failure, TourShortIdResponse> {
        return repository.getShortTourId(params)
    }
}
