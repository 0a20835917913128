/*
 * Resolves HtKzAppPreferences from the owning component's Koin scope on every call, forwarding the
 * optional qualifier and parameters; nothing is looked up when the provider itself is constructed.
 */
package kz.dalbera.presentation.screens.map.hotel_list

import android.content.ComponentCallbacks
import kz.dalbera.data.storage.local.HtKzAppPreferences
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class HtKzAppPreferencesProvider(
    private val owner: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<HtKzAppPreferences> {
    override fun invoke(): HtKzAppPreferences = owner.getKoinScope().get(qualifier, parameters)
}
