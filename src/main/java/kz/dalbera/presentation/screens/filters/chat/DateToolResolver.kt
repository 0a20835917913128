/*
 * Gets a DateTool from the Koin scope of the given ComponentCallbacks each time it is invoked,
 * forwarding the optional qualifier and parameters.
 */
package kz.dalbera.presentation.screens.filters.chat

import android.content.ComponentCallbacks
import kotlin.jvm.internal.Lambda
import kz.dalbera.common.util.DateTool
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class DateToolResolver(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : Lambda<DateTool>(0), Function0<DateTool> {
    /**
     * Nothing is cached here, so each call goes to the scope, and the scope's definition decides
     * whether the instance is shared.
     */
    override fun invoke(): DateTool =
        callbacks.getKoinScope().get(
            clazz = DateTool::class,
            qualifier = qualifier,
            parameters = parameters,
        )
}
