/*
 * Looks up hotels matching a smart-filter tag request through the repository's top-list query and
 * returns its Either as is, adding no checks or mapping of its own.
 */
package kz.dalbera.interactor

import kz.dalbera.core.brander.exception.Failure
import kz.dalbera.core.brander.functional.Either
import kz.dalbera.core.brander.interactor.UseCase
import kz.dalbera.data.network.model.filter.HotelsByTagsRequestModel
import kz.dalbera.data.network.model.filter.HotelsByTagsResponse
import kz.dalbera.data.repository.SearchProcessRepository

class GetHotelsBySmartFilterTags(
    private val searchProcessRepository: SearchProcessRepository
) :
    UseCase<List<HotelsByTagsResponse>, HotelsByTagsRequestModel>() {

    override suspend fun run(params: HotelsByTagsRequestModel): Either<Failure, List<HotelsByTagsResponse>> {
        return searchProcessRepository.getHotelsTopList(params)
    }
}
