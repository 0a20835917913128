/*
 * Each invocation fetches a StatisticsTool from the owner's Koin scope, passing the optional
 * qualifier and parameters through, so resolution happens only when the value is first needed.
 */
package kz.dalbera.presentation.screens.map.hotel_list

import android.content.ComponentCallbacks
import kz.dalbera.utils.tools.StatisticsTool
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class StatisticsToolProvider(
    private val owner: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<StatisticsTool> {
    override fun invoke(): StatisticsTool = owner.getKoinScope().get(qualifier, parameters)
}
