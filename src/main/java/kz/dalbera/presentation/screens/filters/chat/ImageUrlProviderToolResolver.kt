/*
 * Looks up an ImageUrlProviderTool in the Koin scope of the given ComponentCallbacks on each
 * invoke, passing through the optional qualifier and parameters that select and configure the
 * definition.
 */
package kz.dalbera.presentation.screens.filters.chat

import android.content.ComponentCallbacks
import kotlin.jvm.internal.Lambda
import kz.dalbera.common.util.ImageUrlProviderTool
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ImageUrlProviderToolResolver(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : Lambda<ImageUrlProviderTool>(0), Function0<ImageUrlProviderTool> {
    /**
     * The lookup is deferred to call time, so the scope must be available by the first call.
     */
    override fun invoke(): ImageUrlProviderTool =
        callbacks.getKoinScope().get(
            clazz = ImageUrlProviderTool::class,
            qualifier = qualifier,
            parameters = parameters,
        )
}
