/*
 * Produces ImageUrlProviderTool from Koin on demand, resolving it through the Koin scope belonging
 * to the supplied component.
 */
package kz.dalbera.presentation.screens.tour_order.tour_details

import android.content.ComponentCallbacks
import kz.dalbera.common.util.ImageUrlProviderTool
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

@OptIn(KoinInternalApi::class)
internal class InjectImageUrlProviderTool(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> ImageUrlProviderTool {
    /**
     * The qualifier chooses among several ImageUrlProviderTool definitions; null picks the default
     * one, and the parameters are handed to its factory.
     */
    override operator fun invoke() = callbacks.getKoinScope().get<ImageUrlProviderTool>(qualifier, parameters)
}
