/*
 * Resolves a DeepLinksManager from the component's Koin scope on each invoke, usable wherever a ()
 * -> DeepLinksManager? producer is expected.
 */
package kz.dalbera.feature.hotel_info.presentation.fragment

import android.content.ComponentCallbacks
import kz.dalbera.utils.managers.DeepLinksManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

@OptIn(KoinInternalApi::class)
class DeepLinksManagerProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> DeepLinksManager? {
    /**
     * Nothing is cached, and the qualifier and parameters pass to Koin unchanged.
     */
    override fun invoke(): DeepLinksManager? =
        callbacks.getKoinScope().get(
            DeepLinksManager::class,
            qualifier,
            parameters,
        )
}
