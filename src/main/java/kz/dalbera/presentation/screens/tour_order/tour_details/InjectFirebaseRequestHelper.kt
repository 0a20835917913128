/*
 * Lazily obtains FirebaseRequestHelper from Koin, resolving it in the Koin scope of the given
 * component each time it is called.
 */
package kz.dalbera.presentation.screens.tour_order.tour_details

import android.content.ComponentCallbacks
import kz.dalbera.data.network.firebase.FirebaseRequestHelper
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

@OptIn(KoinInternalApi::class)
internal class InjectFirebaseRequestHelper(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> FirebaseRequestHelper {
    /**
     * Resolution fails at call time, not at construction, if no FirebaseRequestHelper definition
     * matches the qualifier in that scope.
     */
    override operator fun invoke() = callbacks.getKoinScope().get<FirebaseRequestHelper>(qualifier, parameters)
}
