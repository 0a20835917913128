package kz.dalbera.feature.tours_listing.presentation.fragment

import android.content.ComponentCallbacks
import kz.dalbera.data.network.firebase.FirebaseRequestHelper
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * A null parameters producer means Koin receives no parameters when it builds or fetches
 * FirebaseRequestHelper.
 */
private class FirebaseRequestHelperInjector(
    val callbacks: ComponentCallbacks,
    val qualifier: Qualifier?,
    val parameters: (() -> ParametersHolder)?
) : Function0<FirebaseRequestHelper> by { callbacks.getKoinScope().get(qualifier, parameters) }
