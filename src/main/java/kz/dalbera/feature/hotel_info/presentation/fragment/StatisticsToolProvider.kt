/*
 * Looks up a StatisticsTool in the given component's Koin scope whenever invoked, serving as a ()
 * -> StatisticsTool? producer.
 */
package kz.dalbera.feature.hotel_info.presentation.fragment

import android.content.ComponentCallbacks
import kz.dalbera.utils.tools.StatisticsTool
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

@OptIn(KoinInternalApi::class)
class StatisticsToolProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> StatisticsTool? {
    /**
     * Qualifier and parameters reach Koin unchanged, and a null qualifier means the unqualified
     * definition.
     */
    override fun invoke(): StatisticsTool? =
        callbacks.getKoinScope().get(
            StatisticsTool::class,
            qualifier,
            parameters,
        )
}
