/*
 * Produces a deferred CurrencyTool lookup for any Android component; nothing is resolved until the
 * returned lambda runs, and its result is typed only as Any.
 */
package kz.dalbera.feature.hot_tours_listing_v2.presentation.fragment

import android.content.ComponentCallbacks
import kz.dalbera.currency_tool.CurrencyTool
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

@Suppress("FunctionName")
internal fun ComponentCallbacks.CurrencyToolImplProvider(
    qualifier: Qualifier? = null,
    parameters: (() -> ParametersHolder)? = null,
): () -> Any {
    return {
        // Each call repeats the Koin lookup.
        getKoinScope().get<CurrencyTool>(
            CurrencyTool::class,
            qualifier,
            parameters,
        )
    }
}
