/*
 * Requests hotel tags for the given request from the search-process repository and returns the
 * repository's Either unchanged, whether it holds the tag list or a Failure.
 */
package kz.dalbera.interactor

import kz.dalbera.core.brander.exception.Failure
import kz.dalbera.core.brander.functional.Either
import kz.dalbera.core.brander.interactor.UseCase
import kz.dalbera.data.network.model.tags.HotelTag
import kz.dalbera.data.network.model.tags.HotelTagRequest
import kz.dalbera.data.repository.SearchProcessRepository

class GetHotelTagsUseCase(
    private val searchProcessRepository: SearchProcessRepository
) :
    UseCase<List<HotelTag>, HotelTagRequest>() {

    override suspend fun run(params: HotelTagRequest): Either<Failure, List<HotelTag>> {
        return searchProcessRepository.getHotelTags(params)
    }
}
