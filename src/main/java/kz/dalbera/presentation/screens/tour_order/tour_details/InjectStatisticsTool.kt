/*
 * Gets StatisticsTool from Koin lazily, looking it up in the Koin scope of the given component
 * only when the function is invoked.
 */
package kz.dalbera.presentation.screens.tour_order.tour_details

import android.content.ComponentCallbacks
import kz.dalbera.utils.tools.StatisticsTool
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

@OptIn(KoinInternalApi::class)
internal class InjectStatisticsTool(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> StatisticsTool {
    /**
     * No caching happens here: each invocation performs a fresh get, and the definition decides
     * whether the instance is shared.
     */
    override operator fun invoke() = callbacks.getKoinScope().get<StatisticsTool>(qualifier, parameters)
}
