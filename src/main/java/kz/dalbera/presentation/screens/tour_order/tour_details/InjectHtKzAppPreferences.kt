/*
 * Retrieves HtKzAppPreferences from Koin when invoked, looking it up in the scope of the component
 * stored at construction.
 */
package kz.dalbera.presentation.screens.tour_order.tour_details

import android.content.ComponentCallbacks
import kz.dalbera.data.storage.local.HtKzAppPreferences
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

@OptIn(KoinInternalApi::class)
internal class InjectHtKzAppPreferences(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> HtKzAppPreferences {
    /**
     * Both the scope lookup and the get run on every call; nothing is cached here, so callers
     * wanting one instance must keep the result.
     */
    override operator fun invoke() = callbacks.getKoinScope().get<HtKzAppPreferences>(qualifier, parameters)
}
