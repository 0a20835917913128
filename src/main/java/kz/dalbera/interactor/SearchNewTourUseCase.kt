/*
 * Builds a CheckedTourId from an untyped parameter map without calling any repository, and turns
 * any cast failure into a server-error Failure.
 */
package kz.dalbera.interactor

import kz.dalbera.core.brander.exception.Failure
import kz.dalbera.core.brander.functional.Either
import kz.dalbera.core.brander.interactor.UseCase
import kz.dalbera.data.network.model.order.tour.CheckedTourId

class SearchNewTourUseCase() :
    UseCase<CheckedTourId, Map<String, @JvmSuppressWildcards Any?>>() {
    /**
     * A missing or mistyped tourId or isSame makes its cast throw, which lands in the catch;
     * changedAttributes is optional and keeps only its String entries.
     */
    override suspend fun run(params: Map<String, @JvmSuppressWildcards Any?>): Either<Failure, CheckedTourId> {
        return try {
            Either.Right(
                CheckedTourId(
                    params["tourId"] as String,
                    params["isSame"] as Boolean,
                    params["changedAttributes"]?.let { it as List<*> }
                        ?.mapNotNull { it as? String }
                )
            )
        } catch (e: Exception) {
            Either.Left(Failure.ServerError)
        }
    }
}
