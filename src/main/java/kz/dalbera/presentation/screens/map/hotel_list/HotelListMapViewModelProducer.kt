/*
 * Builds a HotelListMapViewModel through Koin, and the class is itself a no-argument function so
 * it can back a lazy delegate. Each invoke asks ownerProducer for its ViewModelStore and resolves
 * the view model in the fragment's Koin scope.
 */
package kz.dalbera.presentation.screens.map.hotel_list

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class HotelListMapViewModelProducer(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> HotelListMapViewModel {

    override fun invoke(): HotelListMapViewModel {
        // The owner is produced on every invoke, so its store is read only when the view model is
        // actually requested.
        val viewModelStore = ownerProducer().viewModelStore
        return resolveViewModel(
            HotelListMapViewModel::class,
            viewModelStore,
            extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
            qualifier = qualifier,
            scope = fragment.getKoinScope(),
            parameters = parameters,
        )
    }

}
