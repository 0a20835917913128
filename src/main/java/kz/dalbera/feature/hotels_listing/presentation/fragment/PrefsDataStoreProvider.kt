/*
 * Looks up the IPrefsDataStore in the Koin scope of the given callbacks when invoked, passing the
 * optional qualifier and parameters through unchanged.
 */
package kz.dalbera.feature.hotels_listing.presentation.fragment

import android.content.ComponentCallbacks
import kz.dalbera.prefs_data_store_tool.IPrefsDataStore
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

@Suppress("FunctionName")
private class PrefsDataStoreProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : Function0<IPrefsDataStore> {
    /**
     * The lookup repeats on every call; Koin's declaration decides whether the store is shared.
     */
    override fun invoke() : IPrefsDataStore =
        callbacks.getKoinScope().get(
            IPrefsDataStore::class,
            qualifier,
            parameters
        )
}
