/*
 * Looks up a DateTool from the Koin scope of the given component each time it is invoked, so no
 * instance is cached here.
 */
package kz.dalbera.feature.tour_order_fill.presentation.fragment

import android.content.ComponentCallbacks

import kz.dalbera.common.util.DateTool

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

@OptIn(KoinInternalApi::class)
class DateToolInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> DateTool {
    override fun invoke(): DateTool {
        return with(callbacks) {
            // The qualifier and the parameters producer go to Koin as given; a null qualifier
            // selects the unqualified definition.
            getKoinScope().get(DateTool::class, qualifier, parameters)
        }
    }
}
