/*
 * Fetches the TourOrderFillAnalyticsLogger from the Koin scope of the supplied component, with the
 * lookup deferred until the provider function is called.
 */
package kz.dalbera.feature.tour_order_fill.presentation.fragment

import android.content.ComponentCallbacks
import kz.dalbera.feature.tour_order_fill.presentation.analytics.TourOrderFillAnalyticsLogger
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

@OptIn(KoinInternalApi::class)
class TourOrderFillAnalyticsLoggerProvider(
	private val callbacks: ComponentCallbacks,
	private val qualifier: Qualifier?,
	private val parameters: (() -> ParametersHolder)?
) : () -> TourOrderFillAnalyticsLogger {
	/**
	 * Every invocation performs a new resolution with the given qualifier. Parameters are supplied
	 * only through the optional lambda, and a null lambda passes none.
	 */
	override fun invoke(): TourOrderFillAnalyticsLogger =
		callbacks.getKoinScope().get(TourOrderFillAnalyticsLogger::class, qualifier, parameters)
}
