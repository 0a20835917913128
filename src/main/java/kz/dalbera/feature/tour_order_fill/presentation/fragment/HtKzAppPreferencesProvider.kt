/*
 * Resolves HtKzAppPreferences from the component's Koin scope on each invocation, which delays the
 * lookup until the value is first needed.
 */
package kz.dalbera.feature.tour_order_fill.presentation.fragment

import android.content.ComponentCallbacks
import kz.dalbera.data.storage.local.HtKzAppPreferences
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

@OptIn(KoinInternalApi::class)
class HtKzAppPreferencesProvider(
	private val callbacks: ComponentCallbacks,
	private val qualifier: Qualifier?,
	private val parameters: (() -> ParametersHolder)?
) : () -> HtKzAppPreferences {
	/**
	 * Nothing is cached here, so whether calls share one instance depends on how the Koin
	 * definition is declared.
	 */
	override fun invoke(): HtKzAppPreferences =
		callbacks.getKoinScope().get(HtKzAppPreferences::class, qualifier, parameters)
}
