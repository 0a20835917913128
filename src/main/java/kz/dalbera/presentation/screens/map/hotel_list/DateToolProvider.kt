/*
 * Follows the same pattern for DateTool: each call resolves it from the owner's Koin scope with
 * the stored qualifier and parameters, so the lookup waits until the value is needed.
 */
package kz.dalbera.presentation.screens.map.hotel_list

import android.content.ComponentCallbacks
import kz.dalbera.common.util.DateTool
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class DateToolProvider(
    private val owner: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<DateTool> {
    override fun invoke(): DateTool = owner.getKoinScope().get(qualifier, parameters)
}
