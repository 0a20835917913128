/*
 * Looks up ImageUrlProviderTool in the Koin scope of the given component each time it is invoked.
 * Callers can therefore keep the lookup as a zero-argument function and run it later.
 */
package kz.dalbera.presentation.screens.tour_search.tour_info

import android.content.ComponentCallbacks

import kotlin.jvm.internal.Lambda

import kz.dalbera.common.util.ImageUrlProviderTool

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class ImageUrlProviderToolProvider(componentCallbacks: ComponentCallbacks, qualifier: Qualifier?, parameters: Function0<ParametersHolder>?) : Lambda<ImageUrlProviderTool>(0), Function0<ImageUrlProviderTool> {
    /**
     * The scope comes from this component on every call, so the component must be able to give one
     * whenever invoke runs.
     */
    private final val componentCallbacks: ComponentCallbacks
    private final val qualifier: Qualifier?
    private final val parameters: Function0<ParametersHolder>?

    init {
        this.componentCallbacks = componentCallbacks
        this.qualifier = qualifier
        this.parameters = parameters
    }

    override fun invoke(): ImageUrlProviderTool {
        val koinScope = componentCallbacks.getKoinScope()
        // The qualifier and parameter supplier, both nullable, are passed through to Koin
        // unchanged.
        return koinScope.get(ImageUrlProviderTool::class, this.qualifier, this.parameters)
    }
}
