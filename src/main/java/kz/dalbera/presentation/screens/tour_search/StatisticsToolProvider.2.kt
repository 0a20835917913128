/*
 * Supplies a StatisticsTool lazily as a no-argument function, resolved from Koin with the stored
 * qualifier and optional parameters.
 */
package kz.dalbera.presentation.screens.tour_search

import android.content.ComponentCallbacks
import kz.dalbera.utils.tools.StatisticsTool
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class StatisticsToolProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: Function0<ParametersHolder>?,
) : Function0<StatisticsTool> {
    override fun invoke(): StatisticsTool {
        // Nothing is cached here, so each invoke queries the scope of the callbacks anew.
        return callbacks.getKoinScope().get(StatisticsTool::class, qualifier, parameters)
    }
}
