/*
 * Resolves a FirebaseRequestHelper from the Koin scope of callbacks each time it is invoked,
 * forwarding qualifier and parameters.
 */
package kz.dalbera.feature.tours_listing.presentation.fragment

import android.content.ComponentCallbacks
import kz.dalbera.data.network.firebase.FirebaseRequestHelper
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Its body matches FirebaseRequestHelperInjector, so any difference in the helper returned comes
 * only from the qualifier and parameters given.
 */
private class FirebaseRequestHelperSecondInjector(
    val callbacks: ComponentCallbacks,
    val qualifier: Qualifier?,
    val parameters: (() -> ParametersHolder)?
) : Function0<FirebaseRequestHelper> by { callbacks.getKoinScope().get(qualifier, parameters) }
