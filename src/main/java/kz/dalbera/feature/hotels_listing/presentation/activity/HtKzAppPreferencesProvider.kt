/*
 * Hands out the app preferences object from the Koin scope of the given ComponentCallbacks each
 * time it is invoked.
 */
package kz.dalbera.feature.hotels_listing.presentation.activity

import android.content.ComponentCallbacks

import kz.dalbera.data.storage.local.HtKzAppPreferences

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

private class HtKzAppPreferencesProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> HtKzAppPreferences {
    override fun invoke(): HtKzAppPreferences {
        // Lookup happens per call with the stored qualifier and parameter factory, so nothing is
        // cached here.
        return callbacks.getKoinScope().get(HtKzAppPreferences::class, qualifier, parameters)
    }
}
