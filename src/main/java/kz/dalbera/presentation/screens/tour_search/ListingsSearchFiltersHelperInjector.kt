/*
 * Fetches the ListingsSearchFiltersHelperTool from Koin only when invoked, using the scope of the
 * Android component passed in at construction.
 */
package kz.dalbera.presentation.screens.tour_search

import android.content.ComponentCallbacks
import kz.dalbera.common.util.ListingsSearchFiltersHelperTool
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class ListingsSearchFiltersHelperInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<ListingsSearchFiltersHelperTool> {
    override fun invoke(): ListingsSearchFiltersHelperTool {
        // Each call repeats the scope lookup with the stored qualifier and parameters, and whether
        // the same instance comes back depends on how Koin defines it.
        return callbacks.getKoinScope().get(qualifier, parameters)
    }
}
