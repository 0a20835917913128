/*
 * Supplies DateToolV2 lazily from the Koin scope of callbacks; every invoke repeats the lookup.
 */
package kz.dalbera.feature.tours_listing.presentation.fragment

import android.content.ComponentCallbacks
import kz.dalbera.common.util.DateToolV2
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * A null qualifier or parameters producer is forwarded to Koin as null.
 */
private class DateToolV2Injector(
    val callbacks: ComponentCallbacks,
    val qualifier: Qualifier?,
    val parameters: (() -> ParametersHolder)?
) : Function0<DateToolV2> by { callbacks.getKoinScope().get(qualifier, parameters) }
