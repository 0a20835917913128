/*
 * Supplies HtKzAppPreferences on demand by resolving it from the Koin scope of the given
 * component. Nothing is cached here, so every invoke performs the lookup again.
 */
package kz.dalbera.presentation.screens.tour_search

import android.content.ComponentCallbacks
import kz.dalbera.data.storage.local.HtKzAppPreferences
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class HtKzAppPreferencesProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> HtKzAppPreferences {
    override fun invoke(): HtKzAppPreferences {
        // The qualifier and parameters are forwarded as given; a null qualifier picks the
        // unqualified definition.
        return callbacks.getKoinScope().get(qualifier, parameters)
    }
}
