/*
 * Produces a deferred HotToursListingV2Router lookup from the receiving component's Koin scope;
 * the lambda is typed as Any, so callers cast the result.
 */
package kz.dalbera.feature.hot_tours_listing_v2.presentation.fragment

import android.content.ComponentCallbacks
import kz.dalbera.feature.hot_tours_listing_v2.presentation.router.HotToursListingV2Router
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

@Suppress("FunctionName")
internal fun ComponentCallbacks.HotToursListingV2RouterImplProvider(
    qualifier: Qualifier? = null,
    parameters: (() -> ParametersHolder)? = null,
): () -> Any {
    return {
        // Resolution repeats on every invocation, passing the optional qualifier and parameters
        // through unchanged.
        getKoinScope().get<HotToursListingV2Router>(
            HotToursListingV2Router::class,
            qualifier,
            parameters,
        )
    }
}
