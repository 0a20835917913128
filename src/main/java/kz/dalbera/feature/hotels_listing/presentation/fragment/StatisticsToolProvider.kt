/*
 * Looks up a StatisticsTool in the Koin scope of the given callbacks when invoked, passing the
 * qualifier and parameters through unchanged.
 */
package kz.dalbera.feature.hotels_listing.presentation.fragment

import android.content.ComponentCallbacks
import kz.dalbera.utils.tools.StatisticsTool
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

private class StatisticsToolProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : Function0<StatisticsTool> {
    /**
     * The lookup repeats on every call; Koin's declaration decides whether the instance is shared.
     */
    override fun invoke() : StatisticsTool =
        callbacks.getKoinScope().get(
            StatisticsTool::class,
            qualifier,
            parameters
        )
}
