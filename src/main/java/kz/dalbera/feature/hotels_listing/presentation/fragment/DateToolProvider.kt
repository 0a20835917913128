/*
 * Looks up a DateTool in the Koin scope of the given callbacks when invoked, passing the qualifier
 * and parameters through unchanged.
 */
package kz.dalbera.feature.hotels_listing.presentation.fragment

import android.content.ComponentCallbacks
import kz.dalbera.common.util.DateTool
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

@Suppress("FunctionName")
private class DateToolProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : Function0<DateTool> {
    /**
     * The lookup repeats on every call; Koin's declaration decides whether the instance is shared.
     */
    override fun invoke() : DateTool =
        callbacks.getKoinScope().get(
            DateTool::class,
            qualifier,
            parameters
        )
}
