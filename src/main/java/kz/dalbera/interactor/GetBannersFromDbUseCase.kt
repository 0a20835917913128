/*
 * Passes a string parameter to the repository's database banner lookup and returns the resulting
 * list as a success.
 */
package kz.dalbera.interactor

import kz.dalbera.core.brander.exception.Failure
import kz.dalbera.core.brander.functional.Either
import kz.dalbera.core.brander.interactor.UseCase
import kz.dalbera.data.network.model.banners.BannerModel
import kz.dalbera.data.repository.SearchProcessRepository

class GetBannersFromDbUseCase(
    private val repository: SearchProcessRepository
) : UseCase<List<BannerModel>, String>() {

    override suspend fun run(params: String): Either<Failure, List<BannerModel>> {
        // Wrapped in Right unconditionally, so callers never receive a Left from this use case.
        return Either.Right(repository.getBannersFromDB(params))
    }
}
