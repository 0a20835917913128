/*
 * Builds the nationality list by requesting pages 1 and 2 from the order repository and
 * concatenating them, first page first.
 */
package kz.dalbera.interactor

import kz.dalbera.core.brander.exception.Failure
import kz.dalbera.core.brander.functional.Either
import kz.dalbera.core.brander.functional.flatMap
import kz.dalbera.core.brander.interactor.UseCase
import kz.dalbera.data.network.model.passport.NationalityModel
import kz.dalbera.data.repository.OrderRepository

class GetNationalityUseCase(private val repository: OrderRepository) :
    UseCase<List<NationalityModel>, UseCase.None>() {

    override suspend fun run(params: None): Either<Failure, List<NationalityModel>> {
        val firstPage = repository.getNationalities(1)
        // Both pages are requested before either result is checked, so page 2 is fetched even when
        // page 1 failed.
        val secondPage = repository.getNationalities(2)
        // A Left from either page is returned as is, page 1's if both failed, and no partial list
        // is given.
        return firstPage.flatMap { first ->
            secondPage.flatMap { second ->
                val result = arrayListOf<NationalityModel>()
                result.addAll(first)
                result.addAll(second)
                Either.Right(result)
            }
        }
    }
}
