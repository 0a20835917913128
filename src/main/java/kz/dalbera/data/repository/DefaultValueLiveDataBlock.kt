/*
 * Runs the default-value emit step on the IO dispatcher, so the repository lookup happens off the
 * caller's thread before the model is emitted.
 */
package kz.dalbera.data.repository

import androidx.lifecycle.LiveDataScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kz.dalbera.data.storage.database.entity.DefaultEntity
import kz.dalbera.interactor.DefaultValueUseCase
import kz.dalbera.presentation.model.DefaultModel

private class DefaultValueLiveDataBlock(
    private val repository: SearchStartRepository,
    private val entity: DefaultEntity,
    private val params: DefaultValueUseCase.RequestDefaultData
) {

    suspend operator fun invoke(scope: LiveDataScope<DefaultModel>) {
        withContext(Dispatchers.IO) {
            // A fresh emit block is built on each call, so no state carries over between
            // invocations.
            DefaultValueEmitBlock(repository, entity, params)(scope)
        }
    }
}
