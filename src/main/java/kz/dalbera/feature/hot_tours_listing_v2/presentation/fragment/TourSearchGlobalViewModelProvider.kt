/*
 * Builds a lazy factory that fetches TourSearchGlobalViewModel via Koin's resolveViewModel; the
 * default owner is the host activity, so the instance is shared activity-wide and outlives this
 * fragment.
 */
package kz.dalbera.feature.hot_tours_listing_v2.presentation.fragment

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kz.dalbera.presentation.screens.tour_search.TourSearchGlobalViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * The opt-in covers resolveViewModel, which Koin marks as internal API.
 */
@OptIn(KoinInternalApi::class)
@Suppress("FunctionName")
internal fun Fragment.TourSearchGlobalViewModelProvider(
    qualifier: Qualifier? = null,
    ownerProducer: () -> ViewModelStoreOwner = RequiredActivityProvider(),
    extrasProducer: (() -> CreationExtras)? = null,
    parameters: (() -> ParametersHolder)? = null,
): () -> ViewModel {
    return {
        // Owner creation is deferred to invocation; with the default producer, calling before
        // attachment throws.
        val owner = ownerProducer()
        val viewModelStore = owner.viewModelStore
        // Falls back to the activity's extras, then to the fragment's own
        val extras = extrasProducer?.invoke()
            ?: (owner as? ComponentActivity)?.defaultViewModelCreationExtras
            ?: defaultViewModelCreationExtras
        // An existing instance in the owner's store is returned; otherwise Koin creates it from
        // the fragment's scope.
        resolveViewModel(
            TourSearchGlobalViewModel::class,
            viewModelStore,
            extras = extras,
            qualifier = qualifier,
            scope = getKoinScope(),
            parameters = parameters,
        )
    }
}
