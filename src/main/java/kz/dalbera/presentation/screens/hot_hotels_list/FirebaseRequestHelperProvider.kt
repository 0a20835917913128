/*
 * Resolves a FirebaseRequestHelper from a component's Koin scope each time the lambda is invoked.
 */
package kz.dalbera.presentation.screens.hot_hotels_list

import android.content.ComponentCallbacks
import kz.dalbera.data.network.firebase.FirebaseRequestHelper
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Lambda that gets [FirebaseRequestHelper] from the Koin scope of the given component.
 */
class FirebaseRequestHelperProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> FirebaseRequestHelper {

    override fun invoke(): FirebaseRequestHelper {
        // The scope is fetched anew on every call with no caching, and a null qualifier picks the
        // unqualified definition.
        return callbacks.getKoinScope().get(FirebaseRequestHelper::class, qualifier, parameters)
    }
}
