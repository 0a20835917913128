/*
 * Looks up a FirebaseRequestHelper in the Koin scope of the given component whenever invoked,
 * acting as a () -> FirebaseRequestHelper? producer.
 */
package kz.dalbera.feature.hotel_info.presentation.fragment

import android.content.ComponentCallbacks
import kz.dalbera.data.network.firebase.FirebaseRequestHelper
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

@OptIn(KoinInternalApi::class)
class FirebaseRequestHelperProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> FirebaseRequestHelper? {
    /**
     * Each call repeats the lookup, and whether the instance is shared depends on the Koin
     * definition, not on this class.
     */
    override fun invoke(): FirebaseRequestHelper? =
        callbacks.getKoinScope().get(
            FirebaseRequestHelper::class,
            qualifier,
            parameters,
        )
}
