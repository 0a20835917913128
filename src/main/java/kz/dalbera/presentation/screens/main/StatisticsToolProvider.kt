/*
 * Factory that resolves StatisticsTool from the Koin scope of the given component, with the
 * optional qualifier and parameters, usable as a lazy initializer.
 */
package kz.dalbera.presentation.screens.main

import android.content.ComponentCallbacks
import kz.dalbera.utils.tools.StatisticsTool
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class StatisticsToolProvider(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<StatisticsTool> {
    /**
     * Each call does a fresh scope lookup, so callers wanting one instance should keep the result.
     */
    override fun invoke(): StatisticsTool {
        return componentCallbacks.getKoinScope()
            .get(StatisticsTool::class, qualifier, parameters)
    }
}
