/*
 * Builds the display string for the user's chosen currency from a stored preference.
 */
package kz.dalbera.currency_tool

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kz.dalbera.common.util.NumericTool
import kz.dalbera.core.IDispatchersProvider
import kz.dalbera.prefs_data_store_tool.IPrefsDataStore
import kz.dalbera.prefs_data_store_tool.PrefsDataStoreKeys

class CurrencyTool(
    private val context: Context,
    private val appScope: CoroutineScope,
    private val dispatchers: IDispatchersProvider,
    private val prefsDataStore: IPrefsDataStore
) {

    /**
     * Reads the CURRENCY preference, with "kzt" as the fallback when nothing is stored, and hands
     * it with the context to NumericTool to format; appScope and dispatchers are not used here.
     */
    fun getCurrencyString() = NumericTool.CurrencyTool.getCurrencyString(
        context = context,
        currency = prefsDataStore.getFirstPreferenceOnlyFromRAM(PrefsDataStoreKeys.CURRENCY, "kzt")
    )

}
