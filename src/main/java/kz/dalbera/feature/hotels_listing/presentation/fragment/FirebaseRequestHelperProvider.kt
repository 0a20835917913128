/*
 * Looks up a FirebaseRequestHelper in the Koin scope of the given callbacks when invoked, passing
 * the optional qualifier and parameters through unchanged.
 */
package kz.dalbera.feature.hotels_listing.presentation.fragment

import android.content.ComponentCallbacks
import kz.dalbera.data.network.firebase.FirebaseRequestHelper
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

@Suppress("FunctionName")
private class FirebaseRequestHelperProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : Function0<FirebaseRequestHelper> {
    /**
     * Nothing is cached here, so each call asks the scope again; Koin's declaration decides
     * whether the instance is shared.
     */
    override fun invoke() : FirebaseRequestHelper =
        callbacks.getKoinScope().get(
            FirebaseRequestHelper::class,
            qualifier,
            parameters
        )
}
