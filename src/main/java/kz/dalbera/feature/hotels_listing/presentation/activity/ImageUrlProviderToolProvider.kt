/*
 * Returns the image URL tool resolved through Koin for the given ComponentCallbacks, with optional
 * qualifier and parameters.
 */
package kz.dalbera.feature.hotels_listing.presentation.activity

import android.content.ComponentCallbacks

import kz.dalbera.common.util.ImageUrlProviderTool

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

private class ImageUrlProviderToolProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ImageUrlProviderTool {
    override fun invoke(): ImageUrlProviderTool {
        // The scope is fetched at call time and not at construction, so building the provider
        // early resolves nothing.
        return callbacks.getKoinScope().get(ImageUrlProviderTool::class, qualifier, parameters)
    }
}
