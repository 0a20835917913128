/*
 * Wraps a Koin lookup of HotHotelsAnalyticsLogger as a no-argument function, so a caller can
 * resolve the logger lazily from the Koin scope tied to an Android component.
 */
package kz.dalbera.presentation.screens.hot_hotels_list

import android.content.ComponentCallbacks
import kz.dalbera.presentation.screens.hot_hotels_list.analytics.HotHotelsAnalyticsLogger
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class HotHotelsAnalyticsLoggerProvider(
	private val callbacks: ComponentCallbacks,
	private val qualifier: Qualifier?,
	private val parameters: (() -> ParametersHolder)?,
) : Function0<HotHotelsAnalyticsLogger> {

	/**
	 * Each call resolves the logger again from the component's Koin scope and passes the optional
	 * qualifier and parameters on unchanged.
	 */
	override fun invoke(): HotHotelsAnalyticsLogger = callbacks
		.getKoinScope()
		.get(
			clazz = HotHotelsAnalyticsLogger::class,
			qualifier = qualifier,
			parameters = parameters
		)
}
