/*
 * Provides a GlobalSharedParamsStore by asking the component's Koin scope for it on every invoke,
 * in the shape of a () -> GlobalSharedParamsStore? producer.
 */
package kz.dalbera.feature.hotel_info.presentation.fragment

import android.content.ComponentCallbacks
import kz.dalbera.core.util.shared_params.GlobalSharedParamsStore
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

/**
 * The opt-in allows the Koin API marked internal that the scope lookup below relies on.
 */
@OptIn(KoinInternalApi::class)
class GlobalSharedParamsStoreProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> GlobalSharedParamsStore? {
    override fun invoke(): GlobalSharedParamsStore? =
        callbacks.getKoinScope().get(
            GlobalSharedParamsStore::class,
            qualifier,
            parameters,
        )
}
