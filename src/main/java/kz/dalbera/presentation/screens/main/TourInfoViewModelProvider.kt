/*
 * Each call gets the activity's TourInfoViewModel through Koin's resolveViewModel, using the
 * activity's ViewModelStore, creation extras and Koin scope with the stored qualifier and
 * parameters. Because the store belongs to the activity, repeated calls with the same qualifier
 * return the cached instance while that store lives.
 */
package kz.dalbera.presentation.screens.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import kz.dalbera.presentation.screens.tour_search.tour_info.TourInfoViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class TourInfoViewModelProvider(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier? = null,
    private val extrasProducer: (() -> CreationExtras)? = null,
    private val parameters: (ParametersDefinition)? = null,
) : Function0<TourInfoViewModel> {
    /**
     * The opt-in is needed because resolveViewModel is marked KoinInternalApi.
     */
    @OptIn(KoinInternalApi::class)
    override operator fun invoke(): TourInfoViewModel {
        // Reading viewModelStore throws if the activity is not yet attached to its Application, so
        // invoke must run after that.
        val store = activity.viewModelStore
        // A supplied extras producer takes precedence over the activity's defaults.
        val extras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
        val scope = activity.getKoinScope()
        return resolveViewModel<TourInfoViewModel>(
            vmClass = TourInfoViewModel::class,
            viewModelStore = store,
            extras = extras,
            qualifier = qualifier,
            scope = scope,
            parameters = parameters,
        )
    }
}
