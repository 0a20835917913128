/*
 * Builds a HotelsListingViewModel through Koin when invoked. The store owner comes from the
 * supplied producer, so the model can live in a store other than the fragment's own. Koin
 * definitions are still resolved from the fragment's scope.
 */
package kz.dalbera.presentation.screens.map.hotel_list

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kz.dalbera.feature.hotels_listing.presentation.viewmodel.HotelsListingViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class HotelsListingViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<HotelsListingViewModel> {
    override fun invoke(): HotelsListingViewModel {
        val storeOwner = ownerProducer()
        val viewModelStore = storeOwner.viewModelStore
        // Explicit extras take priority; otherwise an activity owner supplies its own default
        // extras, and any other owner falls back to the fragment's defaults.
        val extras = extrasProducer?.invoke() ?: storeOwner.let {
            if (it is ComponentActivity)
                it.defaultViewModelCreationExtras
            else
                (fragment.defaultViewModelCreationExtras)
        }

        // Because the model is fetched from the owner's store, calls with the same owner return
        // the instance already kept there, not a fresh one.
        return resolveViewModel(
            HotelsListingViewModel::class,
            viewModelStore,
            null,
            extras,
            qualifier,
            fragment.getKoinScope(),
            parameters
        )
    }
}
