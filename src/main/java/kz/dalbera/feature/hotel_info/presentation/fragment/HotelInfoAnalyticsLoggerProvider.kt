/*
 * Fetches a HotelInfoAnalyticsLogger from the Koin scope belonging to the given component at each
 * invoke, serving as a () -> HotelInfoAnalyticsLogger? producer.
 */
package kz.dalbera.feature.hotel_info.presentation.fragment

import android.content.ComponentCallbacks
import kz.dalbera.feature.hotel_info.presentation.analytics.HotelInfoAnalyticsLogger
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

@OptIn(KoinInternalApi::class)
class HotelInfoAnalyticsLoggerProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> HotelInfoAnalyticsLogger? {
    /**
     * The qualifier selects among several logger definitions, and a null qualifier asks Koin for
     * the unqualified one.
     */
    override fun invoke(): HotelInfoAnalyticsLogger? =
        callbacks.getKoinScope().get(
            HotelInfoAnalyticsLogger::class,
            qualifier,
            parameters,
        )
}
