/*
 * Produces a deferred TextToEmojiConverter lookup from the receiving component's Koin scope, typed
 * as Any so callers cast it.
 */
package kz.dalbera.feature.hot_tours_listing_v2.presentation.fragment

import android.content.ComponentCallbacks
import kz.dalbera.common.util.TextToEmojiConverter
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

@Suppress("FunctionName")
internal fun ComponentCallbacks.TextToEmojiConverterImplProvider(
    qualifier: Qualifier? = null,
    parameters: (() -> ParametersHolder)? = null,
): () -> Any {
    return {
        // Every invocation looks the converter up again, forwarding the optional qualifier and
        // parameters.
        getKoinScope().get<TextToEmojiConverter>(
            TextToEmojiConverter::class,
            qualifier,
            parameters,
        )
    }
}
