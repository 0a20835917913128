/*
 * Looks up DateTool in the Koin scope of the given component on every invoke. The lookup is held
 * as a zero-argument function and runs only when called.
 */
package kz.dalbera.presentation.screens.tour_search.tour_info

import android.content.ComponentCallbacks

import kotlin.jvm.internal.Lambda

import kz.dalbera.common.util.DateTool

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class DateToolProvider(componentCallbacks: ComponentCallbacks, qualifier: Qualifier?, parameters: Function0<ParametersHolder>?) : Lambda<DateTool>(0), Function0<DateTool> {
    /**
     * Its Koin scope is fetched at call time, not at construction, so it must still be valid then.
     */
    private final val componentCallbacks: ComponentCallbacks
    private final val qualifier: Qualifier?
    private final val parameters: Function0<ParametersHolder>?

    init {
        this.componentCallbacks = componentCallbacks
        this.qualifier = qualifier
        this.parameters = parameters
    }

    override fun invoke(): DateTool {
        val koinScope = componentCallbacks.getKoinScope()
        // The nullable qualifier and parameter supplier are handed to Koin as they are.
        return koinScope.get(DateTool::class, this.qualifier, this.parameters)
    }
}
