package kz.dalbera.feature.tours_listing.presentation.fragment

import android.content.ComponentCallbacks
import kz.dalbera.data.storage.local.HtKzAppPreferences
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * qualifier and parameters pass straight to Koin, and a null qualifier selects the unqualified
 * HtKzAppPreferences definition.
 */
private class HtKzAppPreferencesInjector(
    val callbacks: ComponentCallbacks,
    val qualifier: Qualifier?,
    val parameters: (() -> ParametersHolder)?
) : Function0<HtKzAppPreferences> by { callbacks.getKoinScope().get(qualifier, parameters) }
