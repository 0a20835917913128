/*
 * Loads one expanded hot-tour offer by its slug string: the slug goes unchanged to the
 * search-process repository's slug lookup, whose offer or Failure is returned as is.
 */
package kz.dalbera.interactor

import kz.dalbera.core.brander.exception.Failure
import kz.dalbera.core.brander.functional.Either
import kz.dalbera.core.brander.interactor.UseCase
import kz.dalbera.data.network.model.search.hot.ExpandedHotTourOfferModel
import kz.dalbera.data.repository.SearchProcessRepository

class HotOfferViewBySlugUseCase(
        private val repository: SearchProcessRepository
) : UseCase<ExpandedHotTourOfferModel, String>() {

    override suspend fun run(params: String): Either<Failure, ExpandedHotTourOfferModel> {
        return repository.getHotToursViewBySlug(params)
    }
}
