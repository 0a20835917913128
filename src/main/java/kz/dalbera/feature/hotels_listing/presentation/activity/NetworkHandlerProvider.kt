/*
 * Looks up a NetworkHandler through Koin on each call, using the stored qualifier and optional
 * parameter factory.
 */
package kz.dalbera.feature.hotels_listing.presentation.activity

import android.content.ComponentCallbacks

import kz.dalbera.utils.additional.NetworkHandler

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

private class NetworkHandlerProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> NetworkHandler {
    override fun invoke(): NetworkHandler {
        // The scope is taken from the callbacks each time, so the provider itself holds no
        // handler.
        return callbacks.getKoinScope().get(NetworkHandler::class, qualifier, parameters)
    }
}
