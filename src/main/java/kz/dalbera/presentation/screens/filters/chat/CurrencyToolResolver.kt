/*
 * Looks up a CurrencyTool in the Koin scope of the given ComponentCallbacks each time invoke runs,
 * passing along the optional qualifier and parameters.
 */
package kz.dalbera.presentation.screens.filters.chat

import android.content.ComponentCallbacks
import kotlin.jvm.internal.Lambda
import kz.dalbera.currency_tool.CurrencyTool
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class CurrencyToolResolver(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : Lambda<CurrencyTool>(0), Function0<CurrencyTool> {
    /**
     * The lookup runs on call, not at construction, so the scope only has to exist when invoke is
     * first used.
     */
    override fun invoke(): CurrencyTool =
        callbacks.getKoinScope().get(
            clazz = CurrencyTool::class,
            qualifier = qualifier,
            parameters = parameters,
        )
}
