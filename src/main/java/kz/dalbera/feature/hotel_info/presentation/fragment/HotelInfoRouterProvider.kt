/*
 * Resolves a HotelInfoRouter from the component's Koin scope on every invoke, shaped as a () ->
 * HotelInfoRouter? producer, and the class is internal, so only this module can build it.
 */
package kz.dalbera.feature.hotel_info.presentation.fragment

import android.content.ComponentCallbacks
import kz.dalbera.feature.hotel_info.presentation.router.HotelInfoRouter
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

@OptIn(KoinInternalApi::class)
internal class HotelInfoRouterProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> HotelInfoRouter? {
    /**
     * Each call runs a fresh lookup.
     */
    override fun invoke(): HotelInfoRouter? =
        callbacks.getKoinScope().get(
            HotelInfoRouter::class,
            qualifier,
            parameters,
        )
}
