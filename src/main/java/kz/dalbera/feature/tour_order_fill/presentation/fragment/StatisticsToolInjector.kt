/*
 * Fetches a StatisticsTool from the Koin scope of the given component each time it is invoked, so
 * this object holds no instance itself.
 */
package kz.dalbera.feature.tour_order_fill.presentation.fragment

import android.content.ComponentCallbacks

import kz.dalbera.utils.tools.StatisticsTool

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

@OptIn(KoinInternalApi::class)
class StatisticsToolInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> StatisticsTool {
    override fun invoke(): StatisticsTool {
        return with(callbacks) {
            // A null qualifier selects the unqualified definition, and a null parameters producer
            // means no injection parameters.
            getKoinScope().get(StatisticsTool::class,qualifier,parameters)
        }
    }
}
