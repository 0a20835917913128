/*
 * Holds what is needed to fetch CurrencyTool from Koin later, resolving it in the scope of the
 * given component only when invoked.
 */
package kz.dalbera.presentation.screens.tour_order.tour_details

import android.content.ComponentCallbacks
import kz.dalbera.currency_tool.CurrencyTool
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

@OptIn(KoinInternalApi::class)
internal class InjectCurrencyTool(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> CurrencyTool {
    /**
     * Qualifier and parameters pass straight through, so a null qualifier selects the unqualified
     * CurrencyTool definition.
     */
    override operator fun invoke() = callbacks.getKoinScope().get<CurrencyTool>(qualifier, parameters)
}
