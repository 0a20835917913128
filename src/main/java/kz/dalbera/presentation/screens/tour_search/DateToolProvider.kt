/*
 * Supplies a DateTool on demand by asking the Koin scope of the given component for it. Each
 * invoke repeats the lookup and forwards the qualifier and parameters as given.
 */
package kz.dalbera.presentation.screens.tour_search

import android.content.ComponentCallbacks
import kz.dalbera.common.util.DateTool
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class DateToolProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> DateTool {
    override fun invoke(): DateTool {
        // A null qualifier selects the unqualified DateTool definition in that scope.
        return callbacks.getKoinScope().get(qualifier, parameters)
    }
}
