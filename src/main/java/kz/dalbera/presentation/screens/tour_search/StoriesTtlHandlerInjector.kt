/*
 * Resolves the StoriesTtlHandler from the Koin scope of the stored component when invoke is
 * called, which defers dependency lookup until first use.
 */
package kz.dalbera.presentation.screens.tour_search

import android.content.ComponentCallbacks
import kz.dalbera.feature.stories.presentation.tool.StoriesTtlHandler
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class StoriesTtlHandlerInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<StoriesTtlHandler> {
    override fun invoke(): StoriesTtlHandler {
        // A null qualifier or parameter producer is passed to Koin as is, with no substitution
        // here.
        return callbacks.getKoinScope().get(qualifier, parameters)
    }
}
