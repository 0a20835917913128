/*
 * Factory that resolves FirebaseRequestHelper from the Koin scope of the given component, with the
 * optional qualifier and parameters, suitable as a lazy initializer.
 */
package kz.dalbera.presentation.screens.main

import android.content.ComponentCallbacks
import kz.dalbera.data.network.firebase.FirebaseRequestHelper
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class FirebaseRequestHelperProvider(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<FirebaseRequestHelper> {
    /**
     * Each call does a fresh scope lookup, so callers wanting one instance should keep the result.
     */
    override fun invoke(): FirebaseRequestHelper {
        return componentCallbacks.getKoinScope()
            .get(FirebaseRequestHelper::class, qualifier, parameters)
    }
}
