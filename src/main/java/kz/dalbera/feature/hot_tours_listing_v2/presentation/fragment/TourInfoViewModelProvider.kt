/*
 * Builds a lazy factory for TourInfoViewModel through Koin's resolveViewModel, defaulting to the
 * host activity's ViewModelStore so that activity's fragments share the instance.
 */
package kz.dalbera.feature.hot_tours_listing_v2.presentation.fragment

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kz.dalbera.presentation.screens.tour_search.tour_info.TourInfoViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

@OptIn(KoinInternalApi::class)
@Suppress("FunctionName")
internal fun Fragment.TourInfoViewModelProvider(
    qualifier: Qualifier? = null,
    ownerProducer: () -> ViewModelStoreOwner = RequiredActivityProvider(),
    extrasProducer: (() -> CreationExtras)? = null,
    parameters: (() -> ParametersHolder)? = null,
): () -> ViewModel {
    return {
        // The owner is produced only when the lambda runs; the default calls requireActivity and
        // throws if the fragment is detached.
        val owner = ownerProducer()
        val viewModelStore = owner.viewModelStore
        // Falls back to the activity's extras, then to the fragment's own
        val extras = extrasProducer?.invoke()
            ?: (owner as? ComponentActivity)?.defaultViewModelCreationExtras
            ?: defaultViewModelCreationExtras
        // For a custom owner that is not a ComponentActivity, the cast above gives null and the
        // fragment's extras apply; Koin definitions still resolve from the fragment's scope, not
        // the owner's.
        resolveViewModel(
            TourInfoViewModel::class,
            viewModelStore,
            extras = extras,
            qualifier = qualifier,
            scope = getKoinScope(),
            parameters = parameters,
        )
    }
}
