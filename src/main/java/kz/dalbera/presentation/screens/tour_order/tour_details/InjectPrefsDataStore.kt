/*
 * Resolves the IPrefsDataStore interface from Koin when called, so the concrete type is whatever
 * that scope binds to the interface.
 */
package kz.dalbera.presentation.screens.tour_order.tour_details

import android.content.ComponentCallbacks
import kz.dalbera.prefs_data_store_tool.IPrefsDataStore
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

@OptIn(KoinInternalApi::class)
internal class InjectPrefsDataStore(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> IPrefsDataStore {
    /**
     * The scope is read from the component at call time, so it reflects that component's scope at
     * the moment of the call.
     */
    override operator fun invoke() = callbacks.getKoinScope().get<IPrefsDataStore>(qualifier, parameters)
}
