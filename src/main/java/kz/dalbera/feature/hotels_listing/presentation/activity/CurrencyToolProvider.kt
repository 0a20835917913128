/*
 * Supplies a CurrencyTool on demand by asking Koin for it with the stored qualifier and optional
 * parameter factory.
 */
package kz.dalbera.feature.hotels_listing.presentation.activity

import android.content.ComponentCallbacks

import kz.dalbera.currency_tool.CurrencyTool

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

private class CurrencyToolProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> CurrencyTool {
    override fun invoke(): CurrencyTool {
        // The scope comes from the callbacks at call time, so nothing is resolved when the
        // provider is built.
        return callbacks.getKoinScope().get(CurrencyTool::class, qualifier, parameters)
    }
}
