/*
 * Factory that resolves DeepLinksManager from the Koin scope of the given component, applying the
 * optional qualifier and parameters, so it can back a lazy property.
 */
package kz.dalbera.presentation.screens.main

import android.content.ComponentCallbacks
import kz.dalbera.utils.managers.DeepLinksManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class DeepLinksManagerProvider(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<DeepLinksManager> {
    /**
     * Each call does a fresh scope lookup, so callers wanting one instance should keep the result.
     */
    override fun invoke(): DeepLinksManager {
        return componentCallbacks.getKoinScope()
            .get(DeepLinksManager::class, qualifier, parameters)
    }
}
