/*
 * Gets a StatisticsTool from the Koin scope of the given ComponentCallbacks each time it is
 * invoked, forwarding the optional qualifier and parameters.
 */
package kz.dalbera.presentation.screens.filters.chat

import android.content.ComponentCallbacks
import kotlin.jvm.internal.Lambda
import kz.dalbera.utils.tools.StatisticsTool
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class StatisticsToolResolver(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : Lambda<StatisticsTool>(0), Function0<StatisticsTool> {
    /**
     * Nothing is stored between calls, so whether instances are shared depends only on the
     * definition in that scope.
     */
    override fun invoke(): StatisticsTool =
        callbacks.getKoinScope().get(
            clazz = StatisticsTool::class,
            qualifier = qualifier,
            parameters = parameters,
        )
}
