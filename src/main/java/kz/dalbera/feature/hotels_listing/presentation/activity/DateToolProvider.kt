/*
 * Produces a DateTool when invoked, looking it up through the Koin scope of the given
 * ComponentCallbacks.
 */
package kz.dalbera.feature.hotels_listing.presentation.activity

import android.content.ComponentCallbacks

import kz.dalbera.common.util.DateTool

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

private class DateToolProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> DateTool {
    override fun invoke(): DateTool {
        // A null qualifier or null parameter factory is passed straight through to Koin's lookup.
        return callbacks.getKoinScope().get(DateTool::class, qualifier, parameters)
    }
}
