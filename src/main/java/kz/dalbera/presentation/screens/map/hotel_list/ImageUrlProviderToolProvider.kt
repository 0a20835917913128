/*
 * Supplies an ImageUrlProviderTool on demand by asking the owner's Koin scope at call time, using
 * the stored qualifier and parameter factory; constructing the provider performs no lookup.
 */
package kz.dalbera.presentation.screens.map.hotel_list

import android.content.ComponentCallbacks
import kz.dalbera.common.util.ImageUrlProviderTool
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ImageUrlProviderToolProvider(
    private val owner: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<ImageUrlProviderTool> {
    override fun invoke(): ImageUrlProviderTool = owner.getKoinScope().get(qualifier, parameters)
}
