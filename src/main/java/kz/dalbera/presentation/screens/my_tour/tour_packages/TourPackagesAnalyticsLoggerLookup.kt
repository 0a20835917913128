/*
 * Resolves TourPackagesAnalyticsLogger from the Koin scope of the supplied component on each
 * invocation, forwarding the optional qualifier and parameters.
 */
package kz.dalbera.presentation.screens.my_tour.tour_packages

import android.content.ComponentCallbacks
import kz.dalbera.presentation.screens.my_tour.tour_packages.analytic.TourPackagesAnalyticsLogger
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

@OptIn(KoinInternalApi::class)
class TourPackagesAnalyticsLoggerLookup(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> TourPackagesAnalyticsLogger {

    /**
     * Because resolution happens per call, a scope with no matching definition fails here, not
     * when this object is constructed.
     */
    override fun invoke(): TourPackagesAnalyticsLogger =
        callbacks.getKoinScope().get(TourPackagesAnalyticsLogger::class, qualifier, parameters)
}
