/*
 * Resolves a DateTool from a component's Koin scope whenever the lambda is invoked.
 */
package kz.dalbera.presentation.screens.hot_hotels_list

import android.content.ComponentCallbacks
import kz.dalbera.common.util.DateTool
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Lambda that gets [DateTool] from the Koin scope of the given component.
 */
class DateToolProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> DateTool {

    override fun invoke(): DateTool {
        // Nothing is cached here, so each call looks up the scope again, and Koin throws when no
        // matching definition exists.
        return callbacks.getKoinScope().get(DateTool::class, qualifier, parameters)
    }
}
