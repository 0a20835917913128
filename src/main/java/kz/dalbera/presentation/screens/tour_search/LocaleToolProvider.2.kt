/*
 * Supplies a LocaleTool lazily as a no-argument function, resolved from Koin with the stored
 * qualifier and parameters.
 */
package kz.dalbera.presentation.screens.tour_search

import android.content.ComponentCallbacks
import kz.dalbera.locale_tool.LocaleTool
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class LocaleToolProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: Function0<ParametersHolder>?,
) : Function0<LocaleTool> {
    override fun invoke(): LocaleTool {
        // No instance is kept here; each invoke asks the callbacks' Koin scope again.
        return callbacks.getKoinScope().get(LocaleTool::class, qualifier, parameters)
    }
}
