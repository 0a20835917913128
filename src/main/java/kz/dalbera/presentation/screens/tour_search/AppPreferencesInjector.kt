/*
 * Yields the HtKzAppPreferences instance lazily, resolving it from the Koin scope of the given
 * component only when invoke runs.
 */
package kz.dalbera.presentation.screens.tour_search

import android.content.ComponentCallbacks
import kz.dalbera.data.storage.local.HtKzAppPreferences
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class AppPreferencesInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<HtKzAppPreferences> {
    override fun invoke(): HtKzAppPreferences {
        // The qualifier and parameters given at construction are reused on every call, so repeated
        // calls use the same lookup.
        return callbacks.getKoinScope().get(qualifier, parameters)
    }
}
