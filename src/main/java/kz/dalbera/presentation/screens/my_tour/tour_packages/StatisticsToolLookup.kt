/*
 * Fetches StatisticsTool from the Koin scope of the supplied component whenever invoked,
 * forwarding the optional qualifier and parameters; nothing is held here, so each call goes back
 * to Koin.
 */
package kz.dalbera.presentation.screens.my_tour.tour_packages

import android.content.ComponentCallbacks
import kz.dalbera.utils.tools.StatisticsTool
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

@OptIn(KoinInternalApi::class)
class StatisticsToolLookup(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> StatisticsTool {
    override fun invoke(): StatisticsTool =
        callbacks.getKoinScope().get(StatisticsTool::class, qualifier, parameters)
}
