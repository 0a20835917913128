/*
 * Wraps a Koin lookup of HotHotelsListRouter as a no-argument function, so a caller can resolve
 * the router lazily from the Koin scope tied to an Android component.
 */
package kz.dalbera.presentation.screens.hot_hotels_list

import android.content.ComponentCallbacks
import kz.dalbera.presentation.screens.hot_hotels_list.router.HotHotelsListRouter
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class HotHotelsListRouterProvider(
	private val callbacks: ComponentCallbacks,
	private val qualifier: Qualifier?,
	private val parameters: (() -> ParametersHolder)?,
) : Function0<HotHotelsListRouter> {

	/**
	 * Each call resolves the router again from the component's Koin scope; a null qualifier or
	 * parameters is passed to Koin as it is.
	 */
	override fun invoke(): HotHotelsListRouter = callbacks
		.getKoinScope()
		.get(clazz = HotHotelsListRouter::class, qualifier = qualifier, parameters = parameters)
}
