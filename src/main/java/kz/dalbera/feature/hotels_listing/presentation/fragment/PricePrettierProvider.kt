/*
 * Looks up a PricePrettier in the Koin scope of the given callbacks when invoked, passing the
 * optional qualifier and parameters through unchanged.
 */
package kz.dalbera.feature.hotels_listing.presentation.fragment

import android.content.ComponentCallbacks
import kz.dalbera.common.util.PricePrettier
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

@Suppress("FunctionName")
private class PricePrettierProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : Function0<PricePrettier> {
    /**
     * The lookup repeats on every call; Koin's declaration decides whether the instance is shared.
     */
    override fun invoke() : PricePrettier =
        callbacks.getKoinScope().get(
            PricePrettier::class,
            qualifier,
            parameters
        )
}
