/*
 * Provides the TourSearchRouter by asking Koin, through the scope of the wrapped component, each
 * time invoke is called, not at construction.
 */
package kz.dalbera.presentation.screens.tour_search

import android.content.ComponentCallbacks
import kz.dalbera.presentation.screens.tour_search.router.TourSearchRouter
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class TourSearchRouterInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<TourSearchRouter> {
    override fun invoke(): TourSearchRouter {
        // The stored qualifier picks which router definition is used when Koin holds more than
        // one.
        return callbacks.getKoinScope().get(qualifier, parameters)
    }
}
