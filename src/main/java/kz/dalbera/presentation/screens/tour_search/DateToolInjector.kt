/*
 * Produces a DateTool on request by asking the Koin scope of the stored Android component, and
 * does no work before invoke.
 */
package kz.dalbera.presentation.screens.tour_search

import android.content.ComponentCallbacks
import kz.dalbera.common.util.DateTool
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class DateToolInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<DateTool> {
    override fun invoke(): DateTool {
        // If Koin has no matching definition for the qualifier, the failure surfaces here at call
        // time, not at construction.
        return callbacks.getKoinScope().get(qualifier, parameters)
    }
}
