/*
 * Factory that resolves GlobalSharedParamsStore from the Koin scope bound to the given component,
 * passing the optional qualifier and parameters through unchanged.
 */
package kz.dalbera.presentation.screens.main

import android.content.ComponentCallbacks
import kz.dalbera.core.util.shared_params.GlobalSharedParamsStore
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class GlobalSharedParamsStoreProvider(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<GlobalSharedParamsStore> {
    /**
     * Each call does a fresh scope lookup, so callers wanting one instance should keep the result.
     */
    override fun invoke(): GlobalSharedParamsStore {
        return componentCallbacks.getKoinScope()
            .get(GlobalSharedParamsStore::class, qualifier, parameters)
    }
}
