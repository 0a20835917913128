/*
 * Each call gets the activity's TourSearchGlobalViewModel from its ViewModelStore via Koin,
 * creating it on the first call. Later calls with the same qualifier return that instance until
 * the store is cleared, so every holder of a provider for the same activity shares one instance.
 */
package kz.dalbera.presentation.screens.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import kz.dalbera.presentation.screens.tour_search.TourSearchGlobalViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class TourSearchGlobalViewModelProvider(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier? = null,
    private val extrasProducer: (() -> CreationExtras)? = null,
    private val parameters: (ParametersDefinition)? = null,
) : Function0<TourSearchGlobalViewModel> {
    /**
     * resolveViewModel is marked KoinInternalApi, so this opt-in is required.
     */
    @OptIn(KoinInternalApi::class)
    override operator fun invoke(): TourSearchGlobalViewModel {
        // Calling this before the activity is attached to its Application throws
        // IllegalStateException.
        val store = activity.viewModelStore
        // Without an extras producer, the activity's default creation extras are used.
        val extras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
        val scope = activity.getKoinScope()
        return resolveViewModel<TourSearchGlobalViewModel>(
            vmClass = TourSearchGlobalViewModel::class,
            viewModelStore = store,
            extras = extras,
            qualifier = qualifier,
            scope = scope,
            parameters = parameters,
        )
    }
}
