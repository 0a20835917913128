/*
 * Delivers a FirebaseRequestHelper when invoked, taking it from the Koin scope reached through the
 * stored ComponentCallbacks, so the lookup waits until first use.
 */
package kz.dalbera.presentation.screens.tour_search

import android.content.ComponentCallbacks
import kz.dalbera.data.network.firebase.FirebaseRequestHelper
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class FirebaseRequestHelperInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<FirebaseRequestHelper> {
    override fun invoke(): FirebaseRequestHelper {
        // The qualifier and parameter producer may be null and are passed to Koin exactly as
        // received.
        return callbacks.getKoinScope().get(qualifier, parameters)
    }
}
