/*
 * Defers fetching ABTestingConfig from Koin until the function is called, and looks it up in the
 * Koin scope of the given component.
 */
package kz.dalbera.presentation.screens.tour_order.tour_details

import android.content.ComponentCallbacks
import kz.dalbera.utils.tools.ABTestingConfig
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

@OptIn(KoinInternalApi::class)
internal class InjectABTestingConfig(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> ABTestingConfig {
    /**
     * Every call queries the scope again; whether it returns a new or shared instance depends on
     * how ABTestingConfig is declared.
     */
    override operator fun invoke() = callbacks.getKoinScope().get<ABTestingConfig>(qualifier, parameters)
}
