/*
 * Gives a LiveData of the default model from the local database, keyed by a departure city and a
 * destination country. Callers observe updates rather than getting a single snapshot.
 */
package kz.dalbera.interactor

import androidx.lifecycle.LiveData
import kz.dalbera.core.brander.exception.Failure
import kz.dalbera.core.brander.functional.Either
import kz.dalbera.core.brander.interactor.UseCase
import kz.dalbera.data.repository.SearchStartRepository
import kz.dalbera.presentation.model.DefaultModel

class DefaultValueUseCase(
    private val repository: SearchStartRepository
) : UseCase<LiveData<DefaultModel>, DefaultValueUseCase.RequestDefaultData>() {

    override suspend fun run(params: RequestDefaultData): Either<Failure, LiveData<DefaultModel>> {
        return Either.Right(repository.getDefaultValueFromDB(params))
    }

    /**
     * Either id may be null; the pair is passed to the repository unchanged.
     */
    data class RequestDefaultData(val departCityId: Int?, val destinationCountryId: Int?)

    /**
     * Clears the stored defaults directly through the repository, outside the run path.
     */
    fun dropDefaultData(){
        repository.dropDefaultData()
    }
}
