/*
 * Gets ImageUrlProviderTool from the given component's Koin scope each time it is invoked,
 * forwarding the optional qualifier and parameters. The scope is looked up at call time, not when
 * this object is built.
 */
package kz.dalbera.presentation.screens.my_tour.tour_packages

import android.content.ComponentCallbacks
import kz.dalbera.common.util.ImageUrlProviderTool
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

@OptIn(KoinInternalApi::class)
class ImageUrlProviderLookup(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> ImageUrlProviderTool {
    override fun invoke(): ImageUrlProviderTool =
        callbacks.getKoinScope().get(ImageUrlProviderTool::class, qualifier, parameters)
}
