/*
 * Resolves a FirebaseRequestHelper from the Koin scope of the given component, but only when
 * invoked, not when the provider is built.
 */
package kz.dalbera.feature.tour_order_fill.presentation.fragment

import android.content.ComponentCallbacks
import kz.dalbera.data.network.firebase.FirebaseRequestHelper
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

@OptIn(KoinInternalApi::class)
class FirebaseRequestHelperProvider(
	private val callbacks: ComponentCallbacks,
	private val qualifier: Qualifier?,
	private val parameters: (() -> ParametersHolder)?
) : () -> FirebaseRequestHelper {
	/**
	 * Each call repeats the scope lookup, a null qualifier selects the unqualified definition, and
	 * a null parameters lambda passes no parameters.
	 */
	override fun invoke(): FirebaseRequestHelper =
		callbacks.getKoinScope().get(FirebaseRequestHelper::class, qualifier, parameters)
}
