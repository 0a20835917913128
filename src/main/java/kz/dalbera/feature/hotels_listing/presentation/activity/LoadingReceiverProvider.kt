/*
 * Resolves the LoadingReceiver from the Koin scope of the given ComponentCallbacks whenever the
 * function is invoked.
 */
package kz.dalbera.feature.hotels_listing.presentation.activity

import android.content.ComponentCallbacks

import kz.dalbera.service.hotel_loading.LoadingReceiver

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

private class LoadingReceiverProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> LoadingReceiver {
    override fun invoke(): LoadingReceiver {
        // No result is kept, so whether repeated calls return one instance or several depends on
        // how Koin defines LoadingReceiver.
        return callbacks.getKoinScope().get(LoadingReceiver::class, qualifier, parameters)
    }
}
