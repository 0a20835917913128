/*
 * Requests hot tour offers for the given parameters from the hot-search repository and hands back
 * its Either unchanged, with no connectivity check or mapping added here.
 */
package kz.dalbera.interactor

import kz.dalbera.core.brander.exception.Failure
import kz.dalbera.core.brander.functional.Either
import kz.dalbera.core.brander.interactor.UseCase
import kz.dalbera.data.network.model.search.hot.HotTourOffersList
import kz.dalbera.data.network.model.search.hot.HotTourParams
import kz.dalbera.data.repository.SearchHotRepository

class GetHotToursUseCase(private val repositorySearch: SearchHotRepository) :
    UseCase<HotTourOffersList, HotTourParams>() {

    override suspend fun run(params: HotTourParams): Either<Failure, HotTourOffersList> {
        return repositorySearch.getHotOffers(params)
    }
}
