/*
 * Each call resolves a MainActivityAnalyticsLogger from the Koin scope of the given component, so
 * it can back a lazy delegate; qualifier and parameters go straight into the lookup.
 */
package kz.dalbera.presentation.screens.main

import android.content.ComponentCallbacks
import kz.dalbera.presentation.screens.main.presentation.analytics.MainActivityAnalyticsLogger
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class MainActivityAnalyticsLoggerProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier? = null,
    private val parameters: (ParametersDefinition)? = null,
) : Function0<MainActivityAnalyticsLogger> {
    override operator fun invoke(): MainActivityAnalyticsLogger {
        // The scope is looked up on every call rather than at construction.
        val scope = callbacks.getKoinScope()
        return scope.get<MainActivityAnalyticsLogger>(
            qualifier = qualifier,
            parameters = parameters,
        )
    }
}
