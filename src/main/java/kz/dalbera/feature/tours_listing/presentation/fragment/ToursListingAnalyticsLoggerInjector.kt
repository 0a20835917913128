/*
 * Resolves ToursListingAnalyticsLogger from the Koin scope tied to callbacks each time it is
 * invoked; holding the injector does not hold a logger.
 */
package kz.dalbera.feature.tours_listing.presentation.fragment

import android.content.ComponentCallbacks
import kz.dalbera.feature.tours_listing.presentation.analytics.ToursListingAnalyticsLogger
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * callbacks decides which Koin scope serves the lookup.
 */
private class ToursListingAnalyticsLoggerInjector(
    val callbacks: ComponentCallbacks,
    val qualifier: Qualifier?,
    val parameters: (() -> ParametersHolder)?
) : Function0<ToursListingAnalyticsLogger> by { callbacks.getKoinScope().get(qualifier, parameters) }
