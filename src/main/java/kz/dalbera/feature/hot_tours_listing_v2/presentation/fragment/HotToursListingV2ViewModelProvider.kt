/*
 * Builds a lazy factory that obtains HotToursListingV2ViewModel via Koin's resolveViewModel,
 * defaulting to the host activity's store so fragments of that activity share one instance.
 */
package kz.dalbera.feature.hot_tours_listing_v2.presentation.fragment

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kz.dalbera.feature.hot_tours_listing_v2.presentation.viewmodel.HotToursListingV2ViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

@OptIn(KoinInternalApi::class)
@Suppress("FunctionName")
internal fun Fragment.HotToursListingV2ViewModelProvider(
    qualifier: Qualifier? = null,
    ownerProducer: () -> ViewModelStoreOwner = RequiredActivityProvider(),
    extrasProducer: (() -> CreationExtras)? = null,
    parameters: (() -> ParametersHolder)? = null,
): () -> ViewModel {
    return {
        // With the default producer this calls requireActivity, so invoking the lambda before
        // attachment throws.
        val owner = ownerProducer()
        // A custom owner that is not a ComponentActivity, such as a parent fragment, makes the
        // cast below yield null, leaving the fragment's own extras.
        val viewModelStore = owner.viewModelStore
        // Falls back to the activity's extras, then to the fragment's own
        val extras = extrasProducer?.invoke()
            ?: (owner as? ComponentActivity)?.defaultViewModelCreationExtras
            ?: defaultViewModelCreationExtras
        // The owner picks only the store; dependencies still come from the fragment's Koin scope.
        resolveViewModel(
            HotToursListingV2ViewModel::class,
            viewModelStore,
            extras = extras,
            qualifier = qualifier,
            scope = getKoinScope(),
            parameters = parameters,
        )
    }
}
