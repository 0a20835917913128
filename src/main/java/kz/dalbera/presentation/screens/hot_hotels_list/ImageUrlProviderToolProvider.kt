/*
 * Resolves an ImageUrlProviderTool from a component's Koin scope on every invocation of the
 * lambda.
 */
package kz.dalbera.presentation.screens.hot_hotels_list

import android.content.ComponentCallbacks
import kz.dalbera.common.util.ImageUrlProviderTool
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Lambda that gets [ImageUrlProviderTool] from the Koin scope of the given component.
 */
class ImageUrlProviderToolProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> ImageUrlProviderTool {

    override fun invoke(): ImageUrlProviderTool {
        // The qualifier and parameters given at construction are reused for every lookup, and Koin
        // throws if no definition matches them.
        return callbacks.getKoinScope().get(ImageUrlProviderTool::class, qualifier, parameters)
    }
}
