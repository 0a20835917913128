/*
 * Loads one expanded hot-tour offer for the given string through the repository's offer-view call
 * rather than the slug lookup, returning its offer or Failure unchanged.
 */
package kz.dalbera.interactor

import kz.dalbera.core.brander.exception.Failure
import kz.dalbera.core.brander.functional.Either
import kz.dalbera.core.brander.interactor.UseCase
import kz.dalbera.data.network.model.search.hot.ExpandedHotTourOfferModel
import kz.dalbera.data.repository.SearchProcessRepository

class HotOfferViewUseCase(
        private val repository: SearchProcessRepository
) : UseCase<ExpandedHotTourOfferModel, String>() {

    override suspend fun run(params: String): Either<Failure, ExpandedHotTourOfferModel> {
        return repository.getHotOfferView(params)
    }
}
