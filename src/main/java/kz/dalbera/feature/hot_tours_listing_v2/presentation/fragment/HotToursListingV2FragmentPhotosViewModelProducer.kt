/*
 * Packs the arguments of a Koin view model lookup into a function object, so the photo adapter
 * view model can be resolved on demand, for example from a lazy delegate.
 */
package kz.dalbera.feature.hot_tours_listing_v2.presentation.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import kz.dalbera.feature.hot_tours_listing_v2.presentation.viewmodel.HotToursListingV2HotelPhotosAdapterViewModel

import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class HotToursListingV2FragmentPhotosViewModelProducer(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: ParametersDefinition?
) : () -> HotToursListingV2HotelPhotosAdapterViewModel {
    override fun invoke(): HotToursListingV2HotelPhotosAdapterViewModel {
        // The owner's store is fetched on each invoke rather than once at construction, so the
        // owner is chosen at resolution time.
        return resolveViewModel(
            HotToursListingV2HotelPhotosAdapterViewModel::class,
            ownerProducer().viewModelStore,
            extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
            qualifier = qualifier,
            scope = fragment.getKoinScope(),
            parameters = parameters,
        )
    }
}
