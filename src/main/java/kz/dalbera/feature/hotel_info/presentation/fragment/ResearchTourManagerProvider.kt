/*
 * Supplies a ResearchTourManager by querying the component's Koin scope on every invoke, matching
 * a () -> ResearchTourManager? producer.
 */
package kz.dalbera.feature.hotel_info.presentation.fragment

import android.content.ComponentCallbacks
import kz.dalbera.utils.managers.ResearchTourManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

@OptIn(KoinInternalApi::class)
class ResearchTourManagerProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> ResearchTourManager? {
    /**
     * Nothing is kept between calls, so a shared instance comes back only if the Koin definition
     * is a shared one.
     */
    override fun invoke(): ResearchTourManager? =
        callbacks.getKoinScope().get(
            ResearchTourManager::class,
            qualifier,
            parameters,
        )
}
