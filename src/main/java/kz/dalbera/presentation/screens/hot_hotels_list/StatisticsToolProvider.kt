/*
 * Resolves a StatisticsTool from a component's Koin scope whenever the lambda is invoked.
 */
package kz.dalbera.presentation.screens.hot_hotels_list

import android.content.ComponentCallbacks
import kz.dalbera.utils.tools.StatisticsTool
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Lambda that gets [StatisticsTool] from the Koin scope of the given component.
 */
class StatisticsToolProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> StatisticsTool {

    override fun invoke(): StatisticsTool {
        // No instance is kept here, so each call asks the scope again, and with a null qualifier
        // Koin picks the unqualified definition.
        return callbacks.getKoinScope().get(StatisticsTool::class, qualifier, parameters)
    }
}
