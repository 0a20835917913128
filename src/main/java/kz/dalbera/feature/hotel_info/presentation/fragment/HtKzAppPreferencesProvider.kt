/*
 * Gets HtKzAppPreferences from the given component's Koin scope each time it is invoked, fitting
 * any slot that takes a () -> HtKzAppPreferences? producer.
 */
package kz.dalbera.feature.hotel_info.presentation.fragment

import android.content.ComponentCallbacks
import kz.dalbera.data.storage.local.HtKzAppPreferences
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

@OptIn(KoinInternalApi::class)
class HtKzAppPreferencesProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> HtKzAppPreferences? {
    /**
     * Parameters are kept as a lambda, so Koin evaluates them during this call rather than when
     * the provider is constructed.
     */
    override fun invoke(): HtKzAppPreferences? =
        callbacks.getKoinScope().get(
            HtKzAppPreferences::class,
            qualifier,
            parameters,
        )
}
