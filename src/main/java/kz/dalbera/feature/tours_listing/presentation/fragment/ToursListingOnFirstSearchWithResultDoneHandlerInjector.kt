/*
 * Looks up ToursListingOnFirstSearchWithResultDoneHandler in the Koin scope of callbacks on each
 * invoke, passing qualifier and parameters through.
 */
package kz.dalbera.feature.tours_listing.presentation.fragment

import android.content.ComponentCallbacks
import kz.dalbera.feature.tours_listing.presentation.util.ToursListingOnFirstSearchWithResultDoneHandler
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Whether repeated invokes return one handler or new ones depends on the Koin definition, not on
 * this class.
 */
private class ToursListingOnFirstSearchWithResultDoneHandlerInjector(
    val callbacks: ComponentCallbacks,
    val qualifier: Qualifier?,
    val parameters: (() -> ParametersHolder)?
) : Function0<ToursListingOnFirstSearchWithResultDoneHandler> by { callbacks.getKoinScope().get(
    qualifier,
    parameters
) }
