/*
 * Builds the default search model from a stored entity plus the requested depart city and
 * destination country, then emits it into a LiveData builder scope.
 */
package kz.dalbera.data.repository

import androidx.lifecycle.LiveDataScope
import kz.dalbera.data.storage.database.entity.DefaultEntity
import kz.dalbera.interactor.DefaultValueUseCase
import kz.dalbera.presentation.model.DefaultModel

internal class DefaultValueEmitBlock(
    private val repository: SearchStartRepository,
    private val entity: DefaultEntity,
    private val params: DefaultValueUseCase.RequestDefaultData
) {
    suspend operator fun invoke(scope: LiveDataScope<DefaultModel>) {
        val data = repository.setupDefaultData(
            entity,
            params.departCityId,
            params.destinationCountryId
        )
        // A null result from the repository throws here and nothing is emitted.
        scope.emit(data!!)
    }
}
