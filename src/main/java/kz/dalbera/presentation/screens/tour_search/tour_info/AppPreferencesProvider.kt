/*
 * Looks up HtKzAppPreferences in the Koin scope of a given Android component each time it is
 * invoked. This lets callers hold the lookup as a zero-argument function and run it later.
 */
package kz.dalbera.presentation.screens.tour_search.tour_info

import android.content.ComponentCallbacks

import kotlin.jvm.internal.Lambda

import kz.dalbera.data.storage.local.HtKzAppPreferences

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class AppPreferencesProvider(componentCallbacks: ComponentCallbacks, qualifier: Qualifier?, parameters: Function0<ParametersHolder>?) : Lambda<HtKzAppPreferences>(0), Function0<HtKzAppPreferences> {
    /**
     * The scope is read from this component on every call rather than once here, so the component
     * must be able to give a Koin scope at call time.
     */
    private final val componentCallbacks: ComponentCallbacks
    private final val qualifier: Qualifier?
    private final val parameters: Function0<ParametersHolder>?

    init {
        this.componentCallbacks = componentCallbacks
        this.qualifier = qualifier
        this.parameters = parameters
    }

    override fun invoke(): HtKzAppPreferences {
        val koinScope = componentCallbacks.getKoinScope()
        // The qualifier and parameter supplier reach Koin unchanged, and both may be null.
        return koinScope.get(HtKzAppPreferences::class, this.qualifier, this.parameters)
    }
}
