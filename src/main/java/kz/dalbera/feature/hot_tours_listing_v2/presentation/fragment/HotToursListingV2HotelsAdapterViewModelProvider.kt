/*
 * Builds a lazy factory that obtains HotToursListingV2HotelsAdapterViewModel through Koin's
 * resolveViewModel. By default the owner is the fragment itself, so the instance lives in the
 * fragment's own ViewModelStore rather than the activity's.
 */
package kz.dalbera.feature.hot_tours_listing_v2.presentation.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kz.dalbera.feature.hot_tours_listing_v2.presentation.viewmodel.HotToursListingV2HotelsAdapterViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

@OptIn(KoinInternalApi::class)
@Suppress("FunctionName")
internal fun Fragment.HotToursListingV2HotelsAdapterViewModelProvider(
    qualifier: Qualifier? = null,
    ownerProducer: () -> ViewModelStoreOwner = FragmentImplProvider(),
    extrasProducer: (() -> CreationExtras)? = null,
    parameters: (() -> ParametersHolder)? = null,
): () -> ViewModel {
    return {
        val viewModelStore = ownerProducer().viewModelStore
        // Explicit extras win; otherwise the fragment's extras are used even when ownerProducer
        // points at another owner.
        val extras = extrasProducer?.invoke() ?: defaultViewModelCreationExtras
        // An instance already held in the store is reused; otherwise one is created from the
        // fragment's Koin scope.
        resolveViewModel(
            HotToursListingV2HotelsAdapterViewModel::class,
            viewModelStore,
            extras = extras,
            qualifier = qualifier,
            scope = getKoinScope(),
            parameters = parameters,
        )
    }
}
