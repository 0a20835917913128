package kz.dalbera.feature.hotels_listing.presentation.fragment

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import kz.dalbera.hotels_listing.presentation.tool.ShortsTtlHandler

// Resolves ShortsTtlHandler from the Koin scope of the given component each time it is invoked.
internal class ShortsTtlHandlerProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> ShortsTtlHandler {
    /**
     * Nothing is cached here, so every call does a fresh lookup in the component's current Koin
     * scope with the same qualifier and parameters.
     */
    override fun invoke(): ShortsTtlHandler =
        callbacks.getKoinScope().get<ShortsTtlHandler>(qualifier, parameters)
}
