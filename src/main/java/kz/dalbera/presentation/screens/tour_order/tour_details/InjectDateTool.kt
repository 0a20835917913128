/*
 * Postpones getting DateTool from Koin until the function runs, using the Koin scope belonging to
 * the supplied component.
 */
package kz.dalbera.presentation.screens.tour_order.tour_details

import android.content.ComponentCallbacks
import kz.dalbera.common.util.DateTool
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

@OptIn(KoinInternalApi::class)
internal class InjectDateTool(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> DateTool {
    /**
     * The lookup repeats on each call; instance reuse depends on the DateTool definition, not on
     * this class.
     */
    override operator fun invoke() = callbacks.getKoinScope().get<DateTool>(qualifier, parameters)
}
