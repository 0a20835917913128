/*
 * Produces a deferred GlobalSharedParamsStore lookup from the Koin scope of any Android component,
 * returning it as Any so callers must cast.
 */
package kz.dalbera.feature.hot_tours_listing_v2.presentation.fragment

import android.content.ComponentCallbacks
import kz.dalbera.core.util.shared_params.GlobalSharedParamsStore
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

@Suppress("FunctionName")
internal fun ComponentCallbacks.GlobalSharedParamsImplProvider(
    qualifier: Qualifier? = null,
    parameters: (() -> ParametersHolder)? = null,
): () -> Any {
    return {
        // The optional qualifier and parameters pass straight through, and each invocation
        // performs a new lookup.
        getKoinScope().get<GlobalSharedParamsStore>(
            GlobalSharedParamsStore::class,
            qualifier,
            parameters,
        )
    }
}
