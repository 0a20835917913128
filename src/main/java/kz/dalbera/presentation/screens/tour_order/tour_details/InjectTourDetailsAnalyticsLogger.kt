/*
 * Supplies TourDetailsAnalyticsLogger from Koin on demand, resolving it in the scope of the
 * component given at construction, with optional qualifier and parameters.
 */
package kz.dalbera.presentation.screens.tour_order.tour_details

import android.content.ComponentCallbacks
import kz.dalbera.presentation.screens.tour_order.tour_details.analytics.TourDetailsAnalyticsLogger
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

@OptIn(KoinInternalApi::class)
internal class InjectTourDetailsAnalyticsLogger(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> TourDetailsAnalyticsLogger {
    /**
     * Any failure to find a matching TourDetailsAnalyticsLogger definition surfaces here on the
     * first call rather than when the wrapper is created.
     */
    override operator fun invoke() = callbacks.getKoinScope().get<TourDetailsAnalyticsLogger>(qualifier, parameters)
}
