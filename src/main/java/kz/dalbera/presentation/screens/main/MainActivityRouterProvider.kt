/*
 * Factory that resolves MainActivityRouter from the Koin scope of the given component, passing the
 * optional qualifier and parameters, so it can back a lazy property.
 */
package kz.dalbera.presentation.screens.main

import android.content.ComponentCallbacks
import kz.dalbera.presentation.screens.main.router.MainActivityRouter
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class MainActivityRouterProvider(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<MainActivityRouter> {
    /**
     * Each call does a fresh scope lookup, so callers wanting one instance should keep the result.
     */
    override fun invoke(): MainActivityRouter {
        return componentCallbacks.getKoinScope()
            .get(MainActivityRouter::class, qualifier, parameters)
    }
}
