/*
 * Looks up a CurrencyTool in the owning component's Koin scope each time the function is invoked,
 * passing the optional qualifier and parameter factory through, so nothing is resolved until first
 * use.
 */
package kz.dalbera.presentation.screens.map.hotel_list

import android.content.ComponentCallbacks
import kz.dalbera.currency_tool.CurrencyTool
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class CurrencyToolProvider(
    private val owner: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<CurrencyTool> {
    override fun invoke(): CurrencyTool = owner.getKoinScope().get(qualifier, parameters)
}
