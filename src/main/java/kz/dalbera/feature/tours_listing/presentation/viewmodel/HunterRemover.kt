/*
 * Wraps removeFromHunter as a function from an Int to its Either result, so it can be passed to
 * RepositoryRequest as the request.
 */
package kz.dalbera.feature.tours_listing.presentation.viewmodel

import kz.dalbera.core.brander.exception.Failure
import kz.dalbera.core.brander.functional.Either
import kz.dalbera.data.network.model.all_data.SuccessOrErrorResponse
import kz.dalbera.data.repository.HunterRepository

internal class HunterRemover(
    private val repository: HunterRepository,
) : (Int) -> Either<Failure, SuccessOrErrorResponse> {

    override fun invoke(p1: Int): Either<Failure, SuccessOrErrorResponse> {
        return repository.removeFromHunter(p1)
    }
}
