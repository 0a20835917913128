/*
 * Koin definition lambda that builds HtKzAppPreferences from the SharedPreferences and
 * IPrefsDataStore found in the scope, ignoring any injection parameters.
 */
package kz.dalbera.di

import android.content.SharedPreferences

import kz.dalbera.data.storage.local.HtKzAppPreferences
import kz.dalbera.prefs_data_store_tool.IPrefsDataStore

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val HtKzAppPreferencesSingle = { scope: Scope, _: ParametersHolder ->
    HtKzAppPreferences(
        sharedPreferences = scope.get<SharedPreferences>(),
        prefsDataStore = scope.get<IPrefsDataStore>(),
    )
}
