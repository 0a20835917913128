/*
 * Supplies a TourSearchAnalyticsLogger on demand: nothing is looked up when the object is built,
 * and each invoke asks Koin for one.
 */
package kz.dalbera.presentation.screens.tour_search

import android.content.ComponentCallbacks
import kz.dalbera.presentation.screens.tour_search.analytics.TourSearchAnalyticsLogger
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class AnalyticsLoggerInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<TourSearchAnalyticsLogger> {
    override fun invoke(): TourSearchAnalyticsLogger {
        // The scope is the one bound to the wrapped Android component, and the optional qualifier
        // and parameter producer go to Koin unchanged.
        return callbacks.getKoinScope().get(qualifier, parameters)
    }
}
