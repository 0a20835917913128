/*
 * Resolves HtKzAppPreferences from a component's Koin scope each time the lambda is invoked.
 */
package kz.dalbera.presentation.screens.hot_hotels_list

import android.content.ComponentCallbacks
import kz.dalbera.data.storage.local.HtKzAppPreferences
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Lambda that gets [HtKzAppPreferences] from the Koin scope of the given component.
 */
class HtKzAppPreferencesProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> HtKzAppPreferences {

    override fun invoke(): HtKzAppPreferences {
        // Each call repeats the scope lookup without caching, and whether one shared instance
        // comes back depends on how the Koin definition is declared.
        return callbacks.getKoinScope().get(HtKzAppPreferences::class, qualifier, parameters)
    }
}
