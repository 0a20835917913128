/*
 * Provides the StatisticsTool from the Koin scope of the given ComponentCallbacks, resolved fresh
 * on every invoke.
 */
package kz.dalbera.feature.hotels_listing.presentation.activity

import android.content.ComponentCallbacks

import kz.dalbera.utils.tools.StatisticsTool

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

private class StatisticsToolProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> StatisticsTool {
    override fun invoke(): StatisticsTool {
        // The qualifier and parameter factory stored at construction are forwarded unchanged,
        // including when they are null.
        return callbacks.getKoinScope().get(StatisticsTool::class, qualifier, parameters)
    }
}
