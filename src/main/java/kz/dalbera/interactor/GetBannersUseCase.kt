/*
 * Forwards a string parameter to the repository's banner request and returns its Either unchanged,
 * so any success or Failure comes straight from the repository.
 */
package kz.dalbera.interactor

import kz.dalbera.core.brander.exception.Failure
import kz.dalbera.core.brander.functional.Either
import kz.dalbera.core.brander.interactor.UseCase
import kz.dalbera.data.network.model.banners.BannerModel
import kz.dalbera.data.repository.SearchProcessRepository

class GetBannersUseCase(
    private val repository: SearchProcessRepository
) : UseCase<List<BannerModel>, String>() {

    override suspend fun run(params: String): Either<Failure, List<BannerModel>> {
        return repository.getBanners(params)
    }
}
