/*
 * Looks up DateTool in the Koin scope of the given component on every invocation, with the
 * optional qualifier and parameters; nothing is cached here, so repeated calls ask Koin again.
 */
package kz.dalbera.presentation.screens.my_tour.tour_packages

import android.content.ComponentCallbacks
import kz.dalbera.common.util.DateTool
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

@OptIn(KoinInternalApi::class)
class DateToolLookup(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> DateTool {
    override fun invoke(): DateTool = callbacks.getKoinScope().get(DateTool::class, qualifier, parameters)
}
