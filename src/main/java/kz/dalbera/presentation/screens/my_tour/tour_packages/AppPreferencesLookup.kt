/*
 * Fetches HtKzAppPreferences from the Koin scope of the given component each time it is invoked,
 * passing the optional qualifier and parameters through; nothing is cached here, so Koin's
 * definition decides whether the same instance comes back.
 */
package kz.dalbera.presentation.screens.my_tour.tour_packages

import android.content.ComponentCallbacks
import kz.dalbera.data.storage.local.HtKzAppPreferences
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

@OptIn(KoinInternalApi::class)
class AppPreferencesLookup(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> HtKzAppPreferences {
    override fun invoke(): HtKzAppPreferences =
        callbacks.getKoinScope().get(HtKzAppPreferences::class, qualifier, parameters)
}
