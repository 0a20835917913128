/*
 * Supplies StatisticsTool by asking the Koin scope of callbacks on every invoke, with the given
 * qualifier and parameters.
 */
package kz.dalbera.feature.tours_listing.presentation.fragment

import android.content.ComponentCallbacks
import kz.dalbera.utils.tools.StatisticsTool
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * A null qualifier and parameters producer are forwarded as null.
 */
private class StatisticsToolInjector(
    val callbacks: ComponentCallbacks,
    val qualifier: Qualifier?,
    val parameters: (() -> ParametersHolder)?
) : Function0<StatisticsTool> by { callbacks.getKoinScope().get(qualifier, parameters) }
