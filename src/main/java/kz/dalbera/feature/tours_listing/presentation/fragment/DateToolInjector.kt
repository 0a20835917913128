/*
 * Supplies DateTool on demand: each invoke asks the Koin scope reached through callbacks, passing
 * qualifier and parameters unchanged.
 */
package kz.dalbera.feature.tours_listing.presentation.fragment

import android.content.ComponentCallbacks
import kz.dalbera.common.util.DateTool
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Nothing is resolved at construction; the lookup waits for invoke.
 */
private class DateToolInjector(
    val callbacks: ComponentCallbacks,
    val qualifier: Qualifier?,
    val parameters: (() -> ParametersHolder)?
) : Function0<DateTool> by { callbacks.getKoinScope().get(qualifier, parameters) }
