/*
 * Resolves an ImageUrlProviderTool from the Koin scope of the given component on each invoke, as a
 * () -> ImageUrlProviderTool? producer.
 */
package kz.dalbera.feature.hotel_info.presentation.fragment

import android.content.ComponentCallbacks
import kz.dalbera.common.util.ImageUrlProviderTool
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

@OptIn(KoinInternalApi::class)
class ImageUrlProviderToolProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> ImageUrlProviderTool? {
    /**
     * The scope is read from the component at call time, so the lookup follows whatever scope the
     * component has at that moment.
     */
    override fun invoke(): ImageUrlProviderTool? =
        callbacks.getKoinScope().get(
            ImageUrlProviderTool::class,
            qualifier,
            parameters,
        )
}
